/*
 * Sends HTTP requests through one OkHttp client set up at construction with millisecond timeouts,
 * optional per-host certificate pins, a TLS-only connection policy unless plain text is enabled,
 * and an in-memory cookie store keyed by host. The entry points request, requestNoBody and
 * lazyRequest each supply a fixed content type and pass control to execute. execute parses the
 * URL, has buildCall attach headers, body and credentials, runs the call synchronously, and lets
 * readResponse turn the reply into an ApiResponse. Any failure on that path reaches the caller as
 * a ReportException.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.tsm.Environment
import com.assaabloy.mobilekeys.endpointApi.dto.EndpointApiProperty
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.bouncycastle.util.encoders.Base64
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Timeouts are in milliseconds and passed straight to OkHttp. A null pinning list installs no
 * certificate pinner, and enablePlainText left false limits connections to modern TLS.
 */
open class ApiClient @JvmOverloads constructor(
    pinning: List<Environment>? = null,
    connectTimeout: Int = DEFAULT_CONNECT_TIMEOUT,
    readTimeout: Int = DEFAULT_READ_TIMEOUT,
    writeTimeout: Int = DEFAULT_WRITE_TIMEOUT,
    enablePlainText: Boolean = false
) : ReporterConfig {

    private val logger: Logger = LoggerFactory.getLogger(ApiClient::class.java)
    /**
     * Cookies are keyed by host name only, so every port and path of a host shares one list. Each
     * response's cookies replace the stored list rather than being merged with it, and a host with
     * nothing stored gets an empty list.
     */
    private val cookieJar: CookieJar = object : CookieJar {
        // map hostname to cookie
        private val cookieStore = HashMap<String, List<Cookie>>()

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val cookies: List<Cookie>? = cookieStore[url.host]
            return cookies ?: ArrayList()
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            cookieStore[url.host] = cookies
        }
    }

    /**
     * The client is built once for each instance, and every call made by buildCall goes through
     * it, sharing its cookies, pins and timeouts.
     */
    private val client: OkHttpClient = run {
        val modernTLSSpecs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).build()
        val builder = OkHttpClient.Builder().apply {
            connectTimeout(connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            readTimeout(readTimeout.toLong(), TimeUnit.MILLISECONDS)
            writeTimeout(writeTimeout.toLong(), TimeUnit.MILLISECONDS)
            followRedirects(true)
            followSslRedirects(true)
            retryOnConnectionFailure(true)
            cookieJar(cookieJar)
        }
        // With plain text off, only the MODERN_TLS spec is allowed, so http URLs cannot connect.
        // With it on, OkHttp keeps its default specs, which include cleartext.
        if (!enablePlainText)
            builder.connectionSpecs(listOf(modernTLSSpecs))

        // Each environment adds its own host and key pin. An empty list still installs a pinner,
        // but with no entries.
        if (pinning != null) {
            val certificatePinner = CertificatePinner.Builder()
            for (pins in pinning) {
                // pin each environment's public key for its host
                certificatePinner.add(pins.host(), pins.publicKey())
            }
            builder.certificatePinner(certificatePinner.build())
        }
        builder.build()
    }

    private fun checkResponse(url: URL, code: Int, body: String?) {
        ApiResponse.checkCode(code)
        url.toString()
    }

    /**
     * The JSON is parsed only when the text mentions the access-token or push-id property name,
     * ignoring case. Both keys are then removed from one nested object, and the result is
     * re-serialised. Text without either name is returned unchanged.
     */
    private fun removeSensitive(json: String?): String? {
        var removedSensitiveBody = json
        if (json != null) {
            val hasAccessToken = json.contains(EndpointApiProperty.ACCESS_TOKEN.toString(), ignoreCase = true)
            val hasPushId = json.contains(EndpointApiProperty.PUSH_ID.toString(), ignoreCase = true)
            if (hasPushId || hasAccessToken) {
                try {
                    val jsonElement = Gson().fromJson(json, JsonElement::class.java)
                    val rootJson = jsonElement.asJsonObject
                    val deviceInfoObject = rootJson[StringDecoder.decodeA("",
                        (CharSourceB.keyB() xor 0x319279ca).toChar(),
                        (CharSourceC.keyC() xor 0x17f6d9d8).toChar())]?.asJsonObject
                    removeKeys(deviceInfoObject)
                    removedSensitiveBody = rootJson.toString()
                } catch (e: Exception) {
                    // Text that is not valid JSON, or whose root is not an object, yields null
                    // rather than the original text.
                    removedSensitiveBody = null
                }
            }
        }
        return removedSensitiveBody
    }

    /**
     * Each removal does nothing when obj is null or lacks the key.
     */
    private fun removeKeys(obj: JsonObject?) {
        obj?.remove(EndpointApiProperty.ACCESS_TOKEN.toString())
        obj?.remove(EndpointApiProperty.PUSH_ID.toString())
    }

    @Throws(IOException::class, ReportException::class)
    private fun readResponse(response: Response, url: URL): ApiResponse {
        val code = response.code
        // string() consumes the body, so it is read exactly once here and the text is passed on. A
        // missing body gives null.
        val bodyString = response.body?.let { it.string() }
        // Status validation is left to ApiResponse.checkCode, which runs before the 503 check
        // below.
        checkResponse(url, code, bodyString)
        if (code == HttpURLConnection.HTTP_UNAVAILABLE) {
            throw ReportException(StringDecoder.decodeWithThreeKeys("",
                (CharKeyProvider.keyA() xor 0x63ad8a9c).toChar(),
                (CharSourceC.keyC() xor 0x17f6d9ea).toChar(),
                (CharKeyProvider.keyA() xor 0x63ad8a36).toChar()))
        }
        return ApiResponse(code, bodyString)
    }

    private fun logRequest(url: String, body: String?, method: HttpMethod) {
        method.name
        removeSensitive(body)
    }

    /**
     * Both headers set here receive the same contentType value. The credential header is added
     * last, after the method and body are fixed.
     */
    private fun buildCall(method: HttpMethod, url: URL, contentType: String, body: String?, auth: String?): Call {
        var builder = Request.Builder()
            .url(url)
            .addHeader(StringDecoder.decodeA("",
                (CharSourceB.keyB() xor 0x3192797e).toChar(),
                (CharKeyProvider.keyA() xor 0x63ad8a33).toChar()), contentType)
            .addHeader(StringDecoder.decodeA("",
                (CharKeyProvider.keyA() xor 0x63ad8a95).toChar(),
                (CharSourceB.keyB() xor 0x31927903).toChar()), contentType)

        // A GET never carries a body. Other methods with an empty string still send an empty body.
        val requestBody: RequestBody? = if (method == HttpMethod.GET || body == null) {
            null
        } else {
            // A non-empty body whose content type equals the fixed string gets the shared
            // DEFAULT_MEDIA_TYPE. Otherwise the contentType string is parsed, and an unparsable
            // one leaves the body without a media type.
            RequestBody.create(if (body.isNotEmpty() && contentType == StringDecoder.decodeWithThreeKeys("",
                    (CharKeyProvider.keyA() xor 0x63ad8aae).toChar(),
                    (CharSourceC.keyC() xor 0x17f6d902).toChar(),
                    (CharSourceD.keyD() xor 0x81df2f20.toInt()).toChar())) DEFAULT_MEDIA_TYPE else contentType.toMediaTypeOrNull(), body)
        }
        builder.method(method.name, requestBody)

        // An explicit auth value takes precedence. The URL's user info is used only when auth is
        // null, and with neither, no credential header is added.
        if (auth != null) {
            // caller-supplied credentials
            builder.addHeader(StringDecoder.decodeWithThreeKeys("",
                (CharSourceC.keyC() xor 0x17f6d970).toChar(),
                (CharSourceC.keyC() xor 0x17f6d95d).toChar(),
                (CharSourceB.keyB() xor 0x31927906).toChar()), auth)
        } else if (url.userInfo != null) {
            // credentials taken from the URL's user info (user:pass@host)
            val encoded = Base64.encode(url.userInfo.toByteArray(CHARSET))
            val key = StringDecoder.decodeA("",
                (CharSourceB.keyB() xor 0x319279db).toChar(),
                (CharSourceC.keyC() xor 0x17f6d9d2).toChar()) + String(encoded, CHARSET)
            builder = builder.addHeader(StringDecoder.decodeA("",
                (CharKeyProvider.keyA() xor 0x63ad8ad2).toChar(),
                (CharSourceC.keyC() xor 0x17f6d9df).toChar()), key)
        }
        // The call is only created here. execute runs it on the calling thread.
        return client.newCall(builder.build())
    }

    @Throws(ReportException::class)
    override fun request(url: String, body: String?, method: HttpMethod, auth: String?): ApiResponse {
        // Requests that may carry a body always use this one fixed content type.
        return execute(url, StringDecoder.decodeA("",
            (CharKeyProvider.keyA() xor 0x63ad8a64).toChar(),
            (CharSourceD.keyD() xor 0x81df2f2c.toInt()).toChar()), body, method, auth)
    }

    /**
     * Nothing is sent when this returns. Each invocation of the returned function performs a fresh
     * requestNoBody, so any ReportException appears at invocation time.
     */
    @Throws(ReportException::class)
    override fun lazyRequest(url: String, method: HttpMethod, auth: String?): Function0<ApiResponse> {
        return { requestNoBody(url, method, auth) }
    }

    @Throws(ReportException::class)
    override fun requestNoBody(url: String, method: HttpMethod, auth: String?): ApiResponse {
        // A null body together with a different fixed content type means buildCall never creates a
        // request body on this path.
        return execute(url, StringDecoder.decodeA("",
            (CharSourceC.keyC() xor 0x17f6d9a8).toChar(),
            (CharSourceB.keyB() xor 0x31927904).toChar()), null, method, auth)
    }

    @Throws(ReportException::class)
    override fun execute(
            url: String,
            contentType: String,
            body: String?,
            method: HttpMethod,
            auth: String?
    ): ApiResponse {
        // Logging happens before the URL is parsed, so it also runs for URLs that later fail.
        logRequest(url, body, method)

        return try {
            val parsedUrl = URL(url)
            val response = buildCall(method, parsedUrl, contentType, body, auth).execute()
            readResponse(response, parsedUrl)
        } catch (e: Exception) {
            throw ReportException(e.message, e)
        }
    }

    companion object {
        @JvmField
        val PLACEHOLDER: String = StringDecoder.decodeA("",
            (CharKeyProvider.keyA() xor 0x63ad8aa3).toChar(),
            (CharKeyProvider.keyA() xor 0x63ad8a36).toChar())
        /**
         * The defaults are in milliseconds: five seconds for writes, six for connecting, fifteen
         * for reads.
         */
        const val DEFAULT_WRITE_TIMEOUT = 5000

        @JvmField
        val DEFAULT_CONNECT_TIMEOUT = 6000
        const val DEFAULT_READ_TIMEOUT = 15000

        private val CHARSET: Charset = Charset.forName(StringDecoder.decodeA("",
            (CharSourceB.keyB() xor 0x319279f5).toChar(),
            (CharSourceD.keyD() xor 0x81df2f27.toInt()).toChar()))
        /**
         * Parsing can yield null, in which case bodies matched to this type are created without a
         * media type.
         */
        private val DEFAULT_MEDIA_TYPE: MediaType? = StringDecoder.decodeA("",
            (CharKeyProvider.keyA() xor 0x63ad8ab5).toChar(),
            (CharSourceD.keyD() xor 0x81df2f2c.toInt()).toChar()).toMediaTypeOrNull()
    }
}
