package app.ble.gatt

open class ErrorBase(private val eventKind: ErrorTypes.EventKind, vararg pairs: Pair<String, Any>) : ErrorTypes {
    private val properties = mapOf(*pairs)

    override fun kind(): ErrorTypes.EventKind = eventKind
    override fun properties(): Map<String, Any> = properties
    override fun extras(): Map<String, Number> = mapOf()
}
