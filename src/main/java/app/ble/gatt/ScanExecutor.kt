package app.ble.gatt

/**
 * The BLE work thread as scanning uses it: work posted now, later, or taken back.
 */
interface ScanExecutor : BleAdapterProvider {
    fun postDelayed(task: Runnable, delayMillis: Long): Boolean

    fun removeCallbacks(task: Runnable)
}
