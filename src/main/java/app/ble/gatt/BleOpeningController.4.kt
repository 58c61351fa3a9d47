package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.BleScanner
import com.assaabloy.mobilekeys.api.ble.BleSessionReport
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.ble.ReaderVisibilityEvent

// Handles the BLE opening session callbacks: end of transmission, timeouts,
// the end of the reader search and readers leaving range.
class BleOpeningController(
    private val connectionController: DeviceReporter
) : ScanResultData,
    BleScanner,
    ScanController, KeysProvider, DeviceReporter, ConnectionManager, ReaderConnectionListener {
    lateinit var state: ScanSession
    private var triggerAction: OpeningTriggerAction? = null
    private lateinit var sessionReport: BleSessionReport
    private var startedAt: Long = 0L
    override fun onDataReceived(bs: ByteArray) {
        val frame = ResponseFrame(bs)
        sessionReport.onEotReceived(
            frame
        )
        state.connectionListenerAlt.cancel()
        state.mediatorAlt.handle(sessionReport, startedAt)
        val source = state.triggerOf()
        val address = triggerAction?.readerAddress
        val report = sessionReport
        source.sessionFinished(
            address,
            report.openingStatus,
            triggerAction?.openingType()
        )
        if (frame.status() == OpeningStatus.SUCCESS) {
            onReaderConnectionClosed(
                triggerAction?.reader(),
                OpeningResult(
                    frame.status(),
                    frame.detail(),
                    triggerAction?.openingType()
                )
            )
        } else {
            onReaderConnectionFailed(
                triggerAction?.reader(),
                triggerAction?.openingType(),
                frame.status()
            )
        }
    }

    override fun onReportTimeout(timeoutEvent: TimeoutEvent, timeoutMillis: Long) {
        sessionReport.onTimeout(timeoutEvent)
        state.connectionListenerAlt.cancel()
        state.mediatorAlt.reset()
        onReaderConnectionFailed(
            triggerAction?.reader(),
            triggerAction?.openingType(),
            OpeningStatus.TIMED_OUT
        )
        resetScan()
    }

    override fun onSearchEnded() {
        state.triggerOf().noReadersInRange()
        state.listener.onSearchEnded()
        connectionController.onSearchEnded()
    }

    override fun onReaderLost(reader: ScannedReader) {
        val event = ReaderVisibilityEvent.readerDisappeared(reader as Reader)
        dispatchEvent(event)
    }

}
