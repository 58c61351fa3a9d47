package app.ble.gatt

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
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
import org.xmlpull.v1.XmlPullParser

private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

// The HCE service answers a reader's SELECT of the AID it is registered for and the commands after
// it with the engine's responses, and ends the session when the reader leaves.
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

        // The reader selects an AID that the manifest registers for the service (its host_apdu_service list).
        val info = service.packageManager.getServiceInfo(ComponentName(service, MobileKeyHceService::class.java), PackageManager.GET_META_DATA)
        assertEquals(Manifest.permission.BIND_NFC_SERVICE, info.permission)
        val list = info.loadXmlMetaData(service.packageManager, HostApduService.SERVICE_META_DATA)
        val aids = ArrayList<String>()
        while (list.next() != XmlPullParser.END_DOCUMENT) {
            if (list.eventType == XmlPullParser.START_TAG && list.name == "aid-filter") aids.add(list.getAttributeValue(ANDROID_NS, "name"))
        }
        assertEquals(listOf("A0000004400001010001"), aids)
        val select = service.processCommandApdu(HexUtils.toBytes("00A40400" + "%02X".format(aids[0].length / 2) + aids[0] + "00"), null)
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
