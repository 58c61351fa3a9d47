package app.ble.gatt

/**
 * The reader the scan works on now, and whether a session with it is open.
 */
interface ScanController {
    fun currentTarget(): Any?

    fun isSessionActive(): Boolean
}
