/*
 * Supplies a fixed token as the X-AUTH-TOKEN header; the fetch never fails, and on bad data the
 * request proceeds unmodified.
 */
package com.dorralio.nxtenterprise.interceptors

import com.dorralio.nxtenterprise.CoreResponse

import okhttp3.Interceptor
import okhttp3.Response

class HardcodedAuthTokenHeaderInterceptor(val authToken: String) : AddHeaderInterceptor("X-AUTH-TOKEN") {

    override suspend fun getHeaderValue(): CoreResponse<String> {
        return CoreResponse.Success(authToken)
    }

    override fun recoverFromBadData(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
