package com.dorralio.livesafesdk.rest.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Logs failed answers of the safety server; the response itself goes on unchanged, so the
 * callers' error handling sees the HTTP error.
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            Timber.w("%s %s answered %d", chain.request().method, chain.request().url, response.code)
        }
        return response
    }
}
