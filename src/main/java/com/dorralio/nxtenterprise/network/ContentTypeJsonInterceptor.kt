/*
 * Supplies a constant JSON Content-Type value to the shared header-adding interceptor, and gives
 * it a fallback that continues the call unchanged.
 */
package com.dorralio.nxtenterprise.network

import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.interceptors.AddHeaderInterceptor
import okhttp3.Interceptor
import okhttp3.Response

class ContentTypeJsonInterceptor : AddHeaderInterceptor("Content-Type") {
    override suspend fun getHeaderValue(): CoreResponse<String> =
        CoreResponse.Success("application/json; charset=utf-8")

    /**
     * Forwards the original request to the next link in the chain as it is.
     */
    override fun recoverFromBadData(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
