package app.ble.gatt

// Whether a reader link must be opened again before the next exchange.
interface ReaderRetryPolicy {
    fun needsReopen(): Boolean
}
