package app.ble.gatt

/**
 * The phone's peripheral role (advertising and the GATT server readers connect to).
 */
interface PeripheralHandle {
    fun restart()

    fun stop()

    fun isReady(): Boolean

    fun stopScanning()
}
