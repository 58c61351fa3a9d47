package app.ble.gatt

import android.app.Application
import android.nfc.cardemulation.HostApduService
import com.assaabloy.mobilekeys.api.EndpointInfo
import com.assaabloy.mobilekeys.api.MobileKey
import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.ReaderConnectionEventType
import com.assaabloy.mobilekeys.api.hce.HceConnectionEvent
import com.assaabloy.mobilekeys.api.session.ReaderSession
import com.assaabloy.mobilekeys.common.tools.HexUtils
import com.assaabloy.seos.access.apdu.ApduCommand
import com.assaabloy.seos.access.apdu.ApduResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Job 2: the HCE service answers a reader's SELECT and the commands after it with the engine's responses,
// and ends the session when the reader leaves.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobileKeyHceServiceTest {

    // The key's applet as the SDK hands it out: it answers the Seos SELECT and one authenticate command.
    private val applet = object : ReaderSession {
        var open = true
        override fun isSessionOpen() = open
        override fun process(command: ApduCommand): ApduResult = when (HexUtils.toHex(command.toBytes()).take(4)) {
            "00A4" -> ApduResult(HexUtils.toBytes("6F00" + "9000"))
            "8087" -> ApduResult(HexUtils.toBytes("7C0A" + "11223344556677889900" + "9000"))
            else -> ApduResult(HexUtils.toBytes("6D00"))
        }
        override fun close() { open = false }
    }

    private val keys = object : MobileKeysImpl {
        override val expiringLock = ExpiringLock()
        override fun getEventTracker(): EventTracker = object : EventTracker {
            override fun onEvent(event: ErrorTypes) {}
            override fun track(event: String, key: Int) {}
            override fun onKind(kind: ErrorTypes.EventKind) {}
            override fun sendDeviceProperties() {}
            override fun identify(id: String) {}
        }
        override fun getEndpointInfo() = EndpointInfo(true)
        override fun listMobileKeys() = listOf(MobileKey("key-1"))
        override fun openReaderSession(): ReaderSession = applet
        override fun scheduleReadback() {}
    }

    class Service : MobileKeyHceService() {
        lateinit var keys: MobileKeys
        override fun getMobileKeys(): MobileKeys = keys
    }

    @Test
    fun answersSelectAndAuthenticate() {
        val service = Robolectric.buildService(Service::class.java).get().also { it.keys = keys }.also { it.onCreate() }
        val events = ArrayList<Any>()
        EventRegistry.getInstance(service).register(object : EventRegistry.Listener {
            override fun onEvent(event: Any) { events.add(event) }
        }, HceConnectionEvent::class.java)

        val select = service.processCommandApdu(HexUtils.toBytes("00A404000AA0000004400001010001" + "00"), null)
        val auth = service.processCommandApdu(HexUtils.toBytes("80870000040102030400"), null)
        val otherSelect = service.processCommandApdu(HexUtils.toBytes("00A4040007A000000003101000"), null)

        assertEquals("9000", HexUtils.toHex(select))
        assertEquals("7C0A112233445566778899009000", HexUtils.toHex(auth))
        assertEquals("6A82", HexUtils.toHex(otherSelect))
        assertEquals(ReaderConnectionEventType.OPENED, (events.first() as HceConnectionEvent).eventType)

        service.onDeactivated(HostApduService.DEACTIVATION_LINK_LOSS)
        assertEquals(ReaderConnectionEventType.CLOSED, (events.last() as HceConnectionEvent).eventType)
        assertEquals(false, applet.open)
        assertEquals(false, keys.expiringLock.isOwnedBy(service))
    }
}
