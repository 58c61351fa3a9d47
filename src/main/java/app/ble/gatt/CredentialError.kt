package app.ble.gatt

/** Sealing or opening key data failed. */
class CredentialError(operation: Operation) : ErrorBase(ErrorTypes.EventKind.ERROR, OPERATION to operation.name) {

    enum class Operation {
        ENCRYPT,
        DECRYPT
    }

    companion object {
        const val OPERATION = "operation"
    }
}
