package app.ble.gatt

/**
 * Which wait of a BLE opening session ran out: connecting to the reader, or its answer.
 */
enum class TimeoutEvent {
    CONNECTION,
    RESPONSE,
}
