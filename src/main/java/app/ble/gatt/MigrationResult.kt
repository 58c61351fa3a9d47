package app.ble.gatt

/** How a run of key migrations ends: done at once, or still to be answered through a callback. */
interface MigrationResult {
    fun isDone(): Boolean
}
