package app.ble.gatt

/**
 * Told when a wait of a reader session ran out, and how long it was.
 */
interface ReaderRetryListener {
    fun onTimeout(timeout: TimeoutEvent, duration: Long)
}
