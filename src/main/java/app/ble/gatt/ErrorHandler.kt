package app.ble.gatt

internal object ErrorHandler: (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // The throwable itself is not used; only the reporter is touched.
        EventReporter.logger
    }
}
