package app.ble.gatt

/**
 * The owner of a BLE connection: the work for it is posted here, to run on its thread.
 */
interface ConnectionParams {
    fun post(task: Runnable): Boolean
}
