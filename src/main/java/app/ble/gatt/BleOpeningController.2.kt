package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.BleScanner
import com.assaabloy.mobilekeys.api.ble.BleSessionReport
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.ble.ReaderVisibilityEvent

class BleOpeningController : ConnectionManager,
    BleScanner,
    ScanController,
    KeysProvider,
    ConnectionController,
    ScanStateListener,
    ReaderConnectionListener {

    private val eventRegistry: ReaderConnectionFactory
    private lateinit var sessionReport: BleSessionReport
    lateinit var sessionHolder: ScanSession
    private val connectionController: ConnectionController

    override fun listReaders(): List<Reader> {
        return sessionHolder.getCallbacks().listReaders()
    }

    override fun onReaderConnectionClosed(reader: Reader?, openingResult: OpeningResult) {
        val event = ReaderConnectionEvent.connectionClosed(reader, openingResult)
        dispatchEvent(event)
    }

    override fun onReaderConnectionFailed(reader: Reader?, openingType: OpeningType?, openingStatus: OpeningStatus) {
        val event = ReaderConnectionEvent.connectionFailed(reader, openingType, openingStatus)
        dispatchEvent(event)
    }

    override fun onReaderConnectionOpened(reader: Reader?, openingType: OpeningType) {
        val event = ReaderConnectionEvent.connectionOpened(reader, openingType)
        dispatchEvent(event)
    }

    override fun open(reader: Reader, openingType: OpeningType) {
        if (canOpen(reader)) {
            eventRegistry.register(OpenTask(this, reader, openingType))
        }
    }

    override fun openNetwork(reader: Reader, openingType: OpeningType, networkOnly: Boolean) {
        eventRegistry.register(OpenNetworkTask(this, networkOnly, reader, openingType))
    }

    override fun onFragmentReceived(fragment: ByteArray) {
        sessionReport.fragmentReceived(fragment)
    }

    override fun onRefresh() {
        sessionHolder.getMediatorAlt().readersInRange()
        sessionHolder.getListener().refresh()
        connectionController.onRefresh()
    }

    fun hasEnhancedTap(): Boolean {
        val readers = sessionHolder.getCallbacks().listReaders()
        if (readers.isNotEmpty()) {
            for (reader in readers) {
                if (reader.isEnhancedTapSupported) return true
            }
        }
        return false
    }

    fun scheduleReport() {
        eventRegistry.register(ReportTask(this))
    }

    override fun onReaderUpdated(reader: ScannedReader) {
        val event = ReaderVisibilityEvent.readerUpdated(reader as Reader)
        dispatchEvent(event)
    }

    override fun onStop() {
        connectionController.onStop()
    }

    fun runWithCallback(action: (() -> Unit)?) {
        // While the registry is busy, mark the listener active before queuing the action
        if (!eventRegistry.isIdle()) {
            if (::sessionHolder.isInitialized) {
                sessionHolder.getListener().setActive(true)
            }
        }
        eventRegistry.register(ReaderCallbackTask(this, action))
    }

    override fun onPause() {
        connectionController.onPause()
    }
}
