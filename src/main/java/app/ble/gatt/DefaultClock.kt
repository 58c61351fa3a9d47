package app.ble.gatt

/**
 * [Clock] backed by the system wall clock.
 */
class DefaultClock : Clock {
    override fun now(): Long = System.currentTimeMillis()
}
