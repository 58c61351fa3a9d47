/*
 * Holds an event's kind and a property map built from key-value pairs. Extras are empty unless a
 * subclass overrides them.
 */
package app.ble.gatt

open class ErrorBase(kind: ErrorTypes.EventKind, params: Array<out Pair<String, Any>>) : ErrorTypes {
    private val eventKind = kind
    /**
     * If a key appears twice, mapOf keeps the value from the later pair.
     */
    private val properties = mapOf(*params)

    constructor(kind: ErrorTypes.EventKind) : this(kind, arrayOf())

    constructor(kind: ErrorTypes.EventKind, first: Pair<String, Any>, vararg rest: Pair<String, Any>) : this(kind, arrayOf(first, *rest))

    override fun kind(): ErrorTypes.EventKind = eventKind
    override fun properties(): Map<String, Any> = properties
    override fun extras(): Map<String, Number> = mapOf()
}
