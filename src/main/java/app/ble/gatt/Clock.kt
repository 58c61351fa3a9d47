package app.ble.gatt

/**
 * Source of the current time, milliseconds (see [ExpiringLock]).
 */
interface Clock {
    fun now(): Long
}
