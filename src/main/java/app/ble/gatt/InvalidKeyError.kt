package app.ble.gatt

/** The key the data was sealed with is no longer valid. */
class InvalidKeyError : ErrorBase(ErrorTypes.EventKind.ERROR)
