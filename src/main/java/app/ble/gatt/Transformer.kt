package app.ble.gatt

// An event filter that looks at one event at a time: it hands back the event (or another) to keep
// it, or null to drop it.
interface Transformer : EventFilter {
    fun transform(data: ErrorTypes): ErrorTypes?

    fun transformAll(iterable: Iterable<ErrorTypes>): List<ErrorTypes> = iterable.mapNotNull { transform(it) }

    override fun filter(events: Iterable<ErrorTypes>): Iterable<ErrorTypes> = transformAll(events)
}
