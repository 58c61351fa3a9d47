package app.ble.gatt

import android.content.Context
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration

/**
 * Makes the BLE scanner of a scanning session.
 */
fun interface ScannerFactory {
    fun createScanner(context: Context, executor: ScanExecutor, data: ScanResultData, config: ScanConfiguration): ReaderFilter
}
