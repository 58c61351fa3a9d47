package app.ble.gatt

import com.assaabloy.seos.access.util.SeosException
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test

/** The MAC check: a matching MAC passes; a wrong one fails without telling the peer the right one. */
class CryptoUtilsTest {

    @Test fun aWrongMacFailsWithoutShowingTheCalculatedOne() {
        CryptoUtils.verifyMac(byteArrayOf(0x12, 0x34), byteArrayOf(0x12, 0x34))
        try {
            CryptoUtils.verifyMac(byteArrayOf(0x12, 0x34), byteArrayOf(0x56, 0x78))
            fail("a wrong MAC passed")
        } catch (e: SeosException) {
            assertFalse(e.message, e.message!!.contains("1234"))
        }
    }
}
