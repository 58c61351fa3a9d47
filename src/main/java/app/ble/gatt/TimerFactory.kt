package app.ble.gatt

import android.content.Context
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration

/**
 * Makes the BLE scanner of a scanning session.
 */
fun interface TimerFactory {
    fun createTimer(context: Context, executor: ScanExecutor, data: ScanResultData, config: ScanConfiguration): ReaderFilter
}
