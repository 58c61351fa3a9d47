package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.OpeningStatus

/**
 * The reader's end-of-transmission frame: a status byte (0 when the opening succeeded) and the
 * reader's own status bytes after it.
 */
class ResponseFrame(private val bytes: ByteArray) {
    fun status(): OpeningStatus =
        if (bytes.isNotEmpty() && bytes[0].toInt() == 0) OpeningStatus.SUCCESS else OpeningStatus.READER_FAILURE

    fun detail(): ByteArray = if (bytes.size > 1) bytes.copyOfRange(1, bytes.size) else ByteArray(0)
}
