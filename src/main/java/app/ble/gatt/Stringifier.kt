package app.ble.gatt

/**
 * Text of an event for the log.
 */
object Stringifier {
    @JvmStatic
    fun stringify(value: Any?): String = value.toString()
}
