package app.ble.gatt

/**
 * A GATT step that failed; [fatal] when the session cannot go on.
 */
class GattException @JvmOverloads constructor(message: String?, val fatal: Boolean = false) : Exception(message)
