package app.ble.gatt

// How the engine reaches its servers (ApiClient is the one implementation): a request with a body,
// one without, one run later, and the general form with its content type.
interface ReporterConfig {
    @Throws(ReportException::class)
    fun request(url: String, body: String?, method: HttpMethod, auth: String?): ApiResponse

    @Throws(ReportException::class)
    fun lazyRequest(url: String, method: HttpMethod, auth: String?): Function0<ApiResponse>

    @Throws(ReportException::class)
    fun requestNoBody(url: String, method: HttpMethod, auth: String?): ApiResponse

    @Throws(ReportException::class)
    fun execute(url: String, contentType: String, body: String?, method: HttpMethod, auth: String?): ApiResponse
}
