package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader

/**
 * A connection to a reader opened, closed or failed; posted on the event registry.
 */
class ReaderConnectionEvent private constructor(
    val type: Type,
    val reader: Reader?,
    val openingType: OpeningType?,
    val openingResult: OpeningResult?,
    val openingStatus: OpeningStatus?,
) {
    enum class Type {
        OPENED,
        CLOSED,
        FAILED,
    }

    companion object {
        @JvmStatic
        fun connectionOpened(reader: Reader?, openingType: OpeningType?) =
            ReaderConnectionEvent(Type.OPENED, reader, openingType, null, null)

        @JvmStatic
        fun connectionClosed(reader: Reader?, openingResult: OpeningResult) =
            ReaderConnectionEvent(Type.CLOSED, reader, openingResult.openingType, openingResult, openingResult.openingStatus)

        @JvmStatic
        fun connectionFailed(reader: Reader?, openingType: OpeningType?, openingStatus: OpeningStatus) =
            ReaderConnectionEvent(Type.FAILED, reader, openingType, null, openingStatus)
    }
}
