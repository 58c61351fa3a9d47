package app.ble.gatt

// Raised when a request to the statistics or key server fails: no answer, an answer that is not HTTP,
// or the server being unavailable.
class ReportException : Exception {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
