/*
 * Rewrites successful 204 responses as 200 with an empty text/plain body, passing every other
 * response through unchanged.
 */
package com.brilatix.app.interceptors

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class EmptyBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Failed responses and other success codes return as is.
        if (!response.isSuccessful || response.code != 204) return response

        return response.newBuilder()
            .code(200)
            .body("".toResponseBody("text/plain".toMediaType()))
            .build()
    }
}
