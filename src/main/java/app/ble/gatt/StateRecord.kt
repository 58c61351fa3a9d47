package app.ble.gatt

/**
 * The event of a closed session: why it closed and in which category.
 */
class StateRecord(
    private val kind: ErrorTypes.EventKind,
    val reason: String?,
    val category: String?,
) : ErrorTypes {
    override fun kind(): ErrorTypes.EventKind = kind

    override fun properties(): Map<String, Any> = mapOf()

    override fun extras(): Map<String, Number> = mapOf()
}
