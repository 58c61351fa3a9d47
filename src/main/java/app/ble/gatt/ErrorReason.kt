package app.ble.gatt

// What an error event says about where it came from.
interface ErrorReason {
    fun describe(): String
}
