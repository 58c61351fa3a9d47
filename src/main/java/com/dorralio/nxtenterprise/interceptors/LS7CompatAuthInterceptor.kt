/*
 * Appends a token header and an organization id header, with the integer written in decimal, to
 * every request. Unlike AddHeaderInterceptor, it adds them even when headers of those names
 * already exist.
 */
package com.dorralio.nxtenterprise.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class LS7CompatAuthInterceptor(private val userToken: String, private val userOrgId: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader(X_AUTH_TOKEN, userToken)
                .addHeader(LS7_ORG_ID, userOrgId.toString())
                .build())
    }

    companion object {
        const val LS7_ORG_ID = "LS7-OrgId"
        const val X_AUTH_TOKEN = "X-AUTH-TOKEN"
    }
}
