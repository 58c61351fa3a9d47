package app.ble.gatt

/**
 * The event of a created session; when the session closes, the filter that holds it copies in the
 * close event's diagnostic and category.
 */
data class SessionCreatedEvent(
    val kind: ErrorTypes.EventKind,
    val properties: Map<String, Any> = mapOf(),
    val errorDiagnostic: String? = null,
    val errorCategory: String? = null,
) : ErrorTypes {
    override fun kind(): ErrorTypes.EventKind = kind

    override fun properties(): Map<String, Any> {
        val all = LinkedHashMap(properties)
        errorDiagnostic?.let { all[ERROR_DIAGNOSTIC] = it }
        errorCategory?.let { all[ERROR_CATEGORY] = it }
        return all
    }

    override fun extras(): Map<String, Number> = mapOf()

    companion object {
        const val ERROR_DIAGNOSTIC = "errorDiagnostic"
        const val ERROR_CATEGORY = "errorCategory"
    }
}
