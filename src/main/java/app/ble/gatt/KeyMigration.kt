package app.ble.gatt

/** One step of moving stored keys to the current storage; [migrate] tells what it did. */
interface KeyMigration {
    fun migrate(): ProvisionResult

    enum class ProvisionResult {
        SKIPPED,
        UPDATED,
        FAILED,
        SUCCESS,
        NOT_NEEDED,
        MIGRATED
    }
}
