package app.ble.gatt

/**
 * The thread BLE work runs on: scan results and GATT callbacks are posted to it.
 */
interface BleAdapterProvider {
    fun post(task: Runnable)
}
