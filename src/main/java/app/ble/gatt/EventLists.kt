package app.ble.gatt

// Event lists that start a filter chain.
object EventLists {
    @JvmStatic
    fun of(event: ErrorTypes): Iterable<ErrorTypes> = listOf(event)
}
