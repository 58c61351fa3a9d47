package app.ble.gatt

/** A run of key migrations; [execute] runs them and tells how the run ends. */
interface MigrationTask {
    fun execute(): MigrationResult
}
