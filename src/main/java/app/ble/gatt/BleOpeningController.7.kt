package app.ble.gatt

import android.content.Context
import com.assaabloy.mobilekeys.api.ble.BleScanner
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerMediator
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration

internal class BleOpeningController(
    private val restartGattServer: () -> Unit,
) : ScanStateListener,
    BleScanner,
    GattCallbackHandler,
    ReportSink,
    ConnectionController,
    ScanPolicy,
    ReaderConnectionListener {

    /**
     * Settings that define a scanning session. Only [autoStart] can change after creation.
     */
    data class ScanSession(
        val readerSettings: DeviceChecker,
        val context: Context,
        val scanCallback: FilteredReaderHandler,
        val mediator: OpeningTriggerMediator,
        val connectionListener: ApduTransport,
        val configuration: ScanConfiguration,
        val callback: ReaderFilter,
        val handler: ScanClock,
        var autoStart: Boolean = false,
    )

    companion object
}
