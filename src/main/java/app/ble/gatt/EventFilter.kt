package app.ble.gatt

// One step of the trackers' event chain: takes the events so far and hands on those to send.
interface EventFilter {
    fun filter(events: Iterable<ErrorTypes>): Iterable<ErrorTypes>
}
