package app.ble.gatt

/**
 * The readers that may open a session over the peripheral role.
 */
interface ReaderSessionRegistry {
    fun contains(device: ReaderHandle): Boolean

    fun remove(device: ReaderHandle)
}
