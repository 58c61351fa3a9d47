/*
 * Turns an application-level status header into the HTTP status code seen by later code: responses
 * whose HqO-Operation-Status header maps to a failure are rebuilt with code 400, while success
 * passes through unchanged.
 */
package com.brilatix.miniappsdk.data.api.interceptors

import com.brilatix.miniappsdk.data.api.OperationStatus
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Response

internal class ResponseStatusHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // An absent header yields DEFAULT_RESPONSE_STATUS; since the when below covers exactly two
        // constants, index 2 is out of range and thus a failure.
        val responseStatusHeaderValue = response.header(
            name = RESPONSE_STATUS_HEADER,
            defaultValue = DEFAULT_RESPONSE_STATUS
        )

        // A missing, empty, non-numeric or out-of-range status counts as a failure
        val responseStatus = OperationStatus.values()
            .getOrNull(responseStatusHeaderValue?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: -1)
            ?: OperationStatus.OPERATION_FAILURE

        return when (responseStatus) {
            OperationStatus.OPERATION_SUCCESS -> response
            OperationStatus.OPERATION_FAILURE -> response.newBuilder()
                .code(code = HttpURLConnection.HTTP_BAD_REQUEST)
                .build()
        }
    }

    companion object {
        private const val RESPONSE_STATUS_HEADER = "HqO-Operation-Status"
        private const val DEFAULT_RESPONSE_STATUS = "2"
    }
}
