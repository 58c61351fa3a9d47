package app.ble.gatt

import android.content.Context
import com.assaabloy.mobilekeys.api.ble.BleScanner
import com.assaabloy.mobilekeys.api.ble.BleSessionReport
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerMediator
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.ScanStateEvent
import com.assaabloy.mobilekeys.api.ble.SignalFilterCreator

internal class BleOpeningController : ScanStateListener, BleScanner,
    ConnectHandler, ScanLifecycle, ConnectionEventListener,
    ScanCompletionListener, ReaderConnectionListener {

    private lateinit var reporter: BleSessionReport

    lateinit var sessionHolder: ScanSession

    fun createSession(
        scanConfig: ScanConfiguration,
        connectionListener: ConnectionSource,
        listenerBuilder: SignalFilterCreator,
    ): FilteredReaderHandler {
        val callbacks = FilteredReaderHandler(
            scanConfig,
            connectionListener,
            this,
            this,
            listenerBuilder,
        )
        return callbacks
    }

    override fun startScanning() {
        val sess = sessionHolder
        sess.scanCallback.onStart()
        sess.mediator.start()
        EventRegistry.of(sess.context).post(ScanStateEvent.scanningStarted())
    }

    override fun stopScanning() {
        val sess = sessionHolder
        sess.scanCallback.onStop()
        sess.mediator.stop()
        EventRegistry.of(sess.context).post(ScanStateEvent.scanningStopped())
    }

    override fun onScanCompleted() = Unit

    override fun handleConnect(device: ReaderHandle, status: Int): Boolean {
        val report = reporter
        report.onConnect(status)
        return true
    }

    override fun onConnectionEvent(status: Int) = Unit

    data class ScanSession(
        val controller: ScanController,
        val context: Context,
        val scanCallback: FilteredReaderHandler,
        val mediator: OpeningTriggerMediator,
        val connectionListener: DeviceCallback,
        val configuration: ScanConfiguration,
        val callback: ScanTimer,
        val handler: AbstractGattSession,
        val autoStart: Boolean,
    )
}
