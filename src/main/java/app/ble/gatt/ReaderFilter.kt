package app.ble.gatt

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration

/**
 * The BLE scanner of a scanning session: started and cancelled by the opening controller, it
 * (re)starts or stops the platform scan on the scan thread and hands each advertisement heard to
 * [scanResultData].
 */
abstract class ReaderFilter(
    protected val context: Context,
    protected val scanExecutor: BleAdapterProvider,
    protected val scanResultData: ScanResultData,
    protected val configuration: ScanConfiguration,
) {
    @Volatile
    private var started = false

    /** Whether the platform scan runs. */
    @Volatile
    var isScanning = false
        private set

    protected val bluetoothAdapter: BluetoothAdapter
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    /** Started, and Bluetooth is on. */
    protected val canScan: Boolean
        get() = started && bluetoothAdapter.isEnabled

    abstract val shouldScan: Boolean

    abstract fun scheduleInitialScan()

    abstract fun pauseTimer()

    abstract fun unPauseTimer()

    abstract fun stopTimer()

    /** Starts (or restarts with new settings) the platform scan; false when nothing was started. */
    abstract fun startScanning(): Boolean

    abstract fun stopScanning(): Boolean

    abstract fun onScanReset()

    abstract fun onScanRelease()

    fun start() {
        started = true
        scheduleInitialScan()
    }

    fun cancel() {
        started = false
        scanExecutor.post(Runnable {
            if (isScanning) {
                isScanning = false
                onScanRelease()
            }
        })
    }

    /** After a failure, or when the settings changed: scan again if scanning may go on, else stop. */
    fun restartScan() {
        scanExecutor.post(Runnable {
            if (canScan) {
                if (startScanning()) {
                    isScanning = true
                }
            } else if (isScanning) {
                isScanning = false
                onScanReset()
            }
        })
    }

    fun onAdvertisement(advertisement: Advertisement) {
        scanResultData.onScanResult(advertisement)
    }
}
