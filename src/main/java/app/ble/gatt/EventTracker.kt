package app.ble.gatt

/**
 * Receives the engine's analytics: events, counted events, timed kinds and the device's identity.
 */
interface EventTracker {
    fun onEvent(event: ErrorTypes)

    fun track(event: String, key: Int)

    // Starts timing the given kind; the next event of that kind carries the elapsed time.
    fun onKind(kind: ErrorTypes.EventKind)

    fun sendDeviceProperties()

    fun identify(id: String)

    fun report(event: ErrorTypes) = onEvent(event)
}
