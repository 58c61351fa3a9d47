package app.ble.gatt

// Times the reader transactions of an APDU link on the event tracker: each start, reset or dropped
// link starts the clock of the next transaction.
class ApduTransport(private val tracker: EventTracker) {

    fun start() {
        tracker.onKind(ErrorTypes.EventKind.kind)
    }

    fun reset() {
        tracker.onKind(ErrorTypes.EventKind.kind)
    }

    fun handleDisconnect() {
        tracker.onKind(ErrorTypes.EventKind.kind)
    }
}
