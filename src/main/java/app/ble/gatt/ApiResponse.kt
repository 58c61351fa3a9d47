package app.ble.gatt

// A server's answer: its HTTP status code and its body (null when the answer has none).
class ApiResponse(val code: Int, val body: String?) {

    // A successful answer that carries a body.
    fun isValid(): Boolean = code in 200..299 && body != null

    // The body, as the JSON text it holds.
    fun json(): String = body ?: ""

    companion object {
        // A status code outside the HTTP range is no answer at all.
        @JvmStatic
        @Throws(ReportException::class)
        fun checkCode(code: Int) {
            if (code !in 100..599) {
                throw ReportException(code.toString())
            }
        }
    }
}
