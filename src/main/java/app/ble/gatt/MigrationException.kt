package app.ble.gatt

/** A key-store migration that failed on the device's storage: the cause and the step that failed. */
class MigrationException(e: Exception, reason: ErrorReason) : ErrorTypes by CauseException(reason, e) {

    enum class ErrorReason : app.ble.gatt.ErrorReason {
        MIGRATION_FAILED,
        STORAGE_FAILURE,
        FILE_STORAGE_ACCESS_FAILURE;

        override fun describe(): String = name
    }
}
