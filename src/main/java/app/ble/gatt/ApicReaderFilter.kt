package app.ble.gatt

import com.assaabloy.seos.access.apdu.ApduResult
import com.assaabloy.seos.access.apdu.StatusWord
import com.assaabloy.seos.access.util.SeosConstants

// The applications a reader may select on the key: only the Seos applet is answered; a reader that
// selects it gets a plain "selected".
object ApicReaderFilter {

    @JvmStatic
    fun filter(readerName: ByteArray): Boolean =
        readerName.contentEquals(SeosConstants.getSeosAppletAid())

    @JvmStatic
    fun processReaderName(readerName: ByteArray): ApduResult =
        ApduResult(StatusWord.NO_ERROR.toBytes())
}
