package app.ble.gatt

import android.os.Looper
import com.assaabloy.mobilekeys.api.ble.BluetoothMode
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerMediator
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionParams
import com.assaabloy.mobilekeys.api.ble.ReaderScanningParams
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.SignalFilter
import com.assaabloy.mobilekeys.api.ble.SignalFilterCreator
import com.assaabloy.mobilekeys.api.ble.util.UuidPair
import com.assaabloy.seos.access.apdu.ApduCommand
import com.assaabloy.seos.access.apdu.ApduResult
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Scanning side: readers heard by the scan are kept by the scanning session's reader cache
 * (announced, listed strongest first, their vendor flags read) and dropped, announced gone, once
 * they are not heard for the scan timeout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BleScanningTest {

    private val calls = mutableListOf<String>()

    private val listener = object : ConnectionManager, DeviceReporter {
        override fun onReaderAppeared(reader: ReaderHandle) { calls += "appeared " + reader.address() }
        override fun onReaderUpdated(reader: ReaderHandle) { calls += "updated " + reader.address() }
        override fun onReaderLost(reader: ReaderHandle) { calls += "lost " + reader.address() }
        override fun onFirstDevice() { calls += "first" }
        override fun onActive() { calls += "active" }
        override fun onInactive() { calls += "inactive" }
        override fun onEmpty() { calls += "empty" }
    }

    // manufacturer-specific data (company 0x012e) with the reader's flags byte
    private fun record(flags: Int) = byteArrayOf(0x04, 0xff.toByte(), 0x2e, 0x01, flags.toByte())

    private val filters = SignalFilterCreator { SignalFilter { rssi -> rssi } }
    private val mediator = OpeningTriggerMediator(OpeningTrigger.ConnectionMode.BLE_ONLY, null, false)
    private val config = ScanConfiguration(mapOf(1 to UuidPair(UUID.randomUUID(), UUID.randomUUID())), ReaderConnectionParams(2000),
        ReaderScanningParams(filters), mediator, BluetoothMode.CENTRAL, false, true, 5000L, 1000L, 3, byteArrayOf(0))
    private val cache = FilteredReaderHandler(config, LooperScanExecutor(Looper.getMainLooper()), listener, listener,
        config.readerScanningParams.signalFilterCreator)

    @Test
    fun heardReadersAreListedThenDroppedAfterTheScanTimeout() {
        val far = cache.addOrUpdate(Advertisement.create("00:11:22:33:44:55", -80, record(0x02), 10_000L))
        val near = cache.addOrUpdate(Advertisement.create("66:77:88:99:AA:BB", -50, record(0x01), 12_000L))

        assertEquals(listOf(near, far), cache.devices())
        assertTrue(far.isNetworkSupported())
        assertFalse(near.isNetworkSupported())
        assertTrue(near.session().state().isRunning)

        cache.expire(10_000L + 5001)

        assertEquals(listOf(near), cache.devices())
        cache.expire(12_000L + 5001)
        assertEquals(emptyList<Any>(), cache.devices())
        assertEquals(listOf("first", "inactive", "appeared 00:11:22:33:44:55", "active", "appeared 66:77:88:99:AA:BB",
            "lost 00:11:22:33:44:55", "inactive", "lost 66:77:88:99:AA:BB", "empty"), calls)
    }

    @Test
    fun restartedScanKeepsItsCleanupScheduled() {
        cache.restartScanning()
        assertTrue(shadowOf(Looper.getMainLooper()).nextScheduledTaskTime > Duration.ZERO)
    }

    @Test
    fun aConnectionOpenedOnAReadyTransportStoresTheKeysWhenClosed() {
        val stored = mutableListOf<Int>()
        val transport = object : Transport {
            override fun isReady() = true
            override fun selectApplet(appletId: ByteArray, vaultKey: ByteArray) {}
            override fun loadMemory() = object : ElementMemory {
                override fun size(): Short = 1
                override fun read(recordNumber: Short, offset: Short, dest: ByteArray) { dest[0] = 7 }
            }
            override fun endSession() {}
            override fun transmitCommand(command: ApduCommand): ApduResult = throw UnsupportedOperationException()
            override fun setSecureFlag(flag: Byte) {}
            override fun transmitSelect(): ApduResult = throw UnsupportedOperationException()
            override fun uninstallApplet() {}
        }
        val vault = object : KeyStore {
            override fun getVaultKey() = byteArrayOf(1)
            override fun storeKeys(records: Array<ByteArray>): Boolean { records.forEach { stored += it[0].toInt() }; return false }
            override fun wipe() {}
        }
        val connection = SeosSecureElementConnection(transport, vault)
        connection.open()
        connection.close()
        assertEquals(listOf(7), stored)
        assertFalse(connection.isConnectionOpen)
    }
}
