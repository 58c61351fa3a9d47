/*
 * An OkHttp interceptor that writes each outgoing request as a cURL command, passes it down the
 * chain, and logs that command with timing and the response text through Timber. intercept builds
 * the command before proceeding. If the call throws, the error is added to the same builder and
 * logged, and then the exception is rethrown. If it succeeds, the body is read in full, copied
 * into a new response and logged. CurlPrinter formats both cases with one shared date formatter,
 * so each use of it is locked against other threads.
 */
package com.brilatix.miniappsdk.data.api.interceptors

import android.text.TextUtils
import java.io.IOException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class CurlLoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // This is taken before the command is built, so the logged start time includes the time
        // spent formatting the request.
        val executionStartTimestamp = System.currentTimeMillis()

        val url = chain.request().url.toString()
        val requestInfo = StringBuilder()

            .apply {
                append("cURL -X ")
                append("${chain.request().method.uppercase(Locale.getDefault())} ")

                for (headerName in chain.request().headers.names()) {
                    val headerValue = chain.request().headers[headerName]

                    append("-H \"")
                    append("$headerName: $headerValue")
                    append("\" ")
                }

                // The body is written into its own Buffer so that the request passed to
                // chain.proceed keeps its body. A body with no content type adds nothing to the
                // command, not even a -d part.
                chain.request().body?.let { requestBody ->
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)

                    requestBody.contentType()?.let { mediaType ->
                        this.append("-H \"Content-Type: ${chain.request().body!!.contentType()}\" ")

                        // If the media type names no charset, the body is decoded as UTF-8.
                        val charset = mediaType.charset(Charsets.UTF_8) ?: Charset.defaultCharset()
                        var data = buffer.readString(charset)

                        // A JSON object is pretty-printed with four-space indents. Anything else,
                        // such as a form body like a=1 or a JSON array, throws and is added
                        // unchanged.
                        try {
                            val obj = JSONObject(data)
                            data = obj.toString(4)
                        } catch (exception: JSONException) {
                            exception.printStackTrace()
                        }

                        append(" -d '$data'")
                    }
                }

                append(" \"$url\" -L")
            }

        // Every exception is caught so that a failed call is still logged. getOrThrow below then
        // rethrows the same exception to the caller.
        val proceedResultOrError = try {
            Result.success(chain.proceed(chain.request()))
        } catch (exception: Exception) {
            Result.failure(exception)
        }

        val proceedResult = proceedResultOrError.onFailure { exception ->
            requestInfo.append("\n")
                .append("Error: ")
                .append(exception)

            CurlPrinter.log(
                startTime = executionStartTimestamp,
                endTime = System.currentTimeMillis(),
                url = url,
                requestInfo = requestInfo.toString(),
                responseBody = null,
            )
        }.getOrThrow()

        // bytes() reads the whole body into memory and closes it. The response is therefore
        // rebuilt with a fresh body from those bytes; returning proceedResult would hand callers
        // an already consumed body.
        val responseContentType = proceedResult.body!!.contentType()
        val responseBytes = proceedResult.body!!.bytes()
        // This decoded text is used only for the log line. It uses the response charset, or UTF-8
        // when there is none.
        val response = String(responseBytes, responseContentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
        val newProceedResult = proceedResult.newBuilder()
            .body(ResponseBody.create(responseContentType, responseBytes))
            .build()

        CurlPrinter.log(
            startTime = executionStartTimestamp,
            endTime = System.currentTimeMillis(),
            url = url,
            requestInfo = requestInfo.toString(),
            responseBody = response,
        )

        // The caller gets the copy rather than proceedResult, because the original body has
        // already been read.
        return newProceedResult
    }

    object CurlPrinter {
        /**
         * One instance is shared by all calls. SimpleDateFormat keeps internal state, so every
         * format call in log runs inside synchronized on it.
         */
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)

        fun log(startTime: Long, endTime: Long, url: String, requestInfo: String, responseBody: String?) {
            val builder = StringBuilder()
                .apply {
                    append("\n---------------- START ----------------\n\n")
                    append("URL: ")
                    append(url)
                    append("\n")
                    append("Start time: ${synchronized(dateFormat) { dateFormat.format(Date(startTime)) }}\n")
                    append("End time: ${synchronized(dateFormat) { dateFormat.format(Date(endTime)) }}\n")
                    append("\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n")
                    append(requestInfo)
                    append("  \n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 \n ")

                    // On the failure path responseBody is null, so no Response section appears;
                    // the error is already in requestInfo. An empty body is left out in the same
                    // way.
                    if (!TextUtils.isEmpty(responseBody)) {
                        append("Response: ")
                        append(responseBody)
                        append(" \n ")
                    }

                    append("---------------- END ----------------\n")
                }

            Timber.d(builder.toString())
        }
    }
}
