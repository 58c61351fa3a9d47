/*
 * Adds a header to each outgoing OkHttp request, with the value fetched by a subclass. intercept
 * blocks on the suspending getHeaderValue and adds the header on success. On an error response it
 * sends the request unchanged. An IllegalArgumentException is handed to the subclass's
 * recoverFromBadData.
 */
package com.dorralio.nxtenterprise.interceptors

import com.dorralio.nxtenterprise.CoreResponse

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

abstract class AddHeaderInterceptor(private val headerName: String) : Interceptor {
    private fun addHeaderAndProceed(chain: Interceptor.Chain, value: String): Response {
        val builder = chain.request().newBuilder()

        // A header the caller already set wins; the fetched value is added only when none is
        // present.
        if (chain.request().header(headerName) == null) {
            builder.addHeader(headerName, value)
        }

        val request = builder.build()
        try {
            return chain.proceed(request)
        } catch (e: Exception) {
            // The failure is logged with the request URL and rethrown, so the caller still sees
            // it.
            Timber.d(e,
                     "Encountered exception when adding header $headerName to request URL ${chain.request().url}")
            throw e
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            // runBlocking holds the OkHttp calling thread until the header value is ready.
            return when (val authHeaderResponse = runBlocking { getHeaderValue() }) {
                is CoreResponse.Success -> addHeaderAndProceed(chain, authHeaderResponse.data)
                is CoreResponse.Error -> {
                    Timber.w(authHeaderResponse.message)
                    // Without a header value the original request is still sent; only a warning is
                    // recorded.
                    chain.proceed(chain.request())
                }
            }
        } catch (e: IllegalArgumentException) {
            recoverFromBadData(chain)
        }
    }

    abstract suspend fun getHeaderValue(): CoreResponse<String>

    abstract fun recoverFromBadData(chain: Interceptor.Chain): Response
}
