package app.ble.gatt

/**
 * A reader reached over BLE, known by its Bluetooth address.
 */
interface ReaderHandle {
    fun address(): String
}
