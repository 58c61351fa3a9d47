/*
 * Provides the mini app proxy's payments API client with its settings via
 * ProxyApiServiceInfoProvider: a fixed base URL, debug off, no extra Moshi adapters, and the base
 * URL, auth header, universal header and Chucker interceptors.
 */
package com.brilatix.app.di.info

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import javax.inject.Inject
import okhttp3.Interceptor

class MiniAppProxyPaymentsApiServiceInfoProviderImpl @Inject constructor(
    private val baseUrlInterceptor: BaseUrlInterceptor,
    private val authHeaderInterceptor: AuthHeaderInterceptor,
    private val universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
    private val chuckerInterceptor: ChuckerInterceptor
) : ProxyApiServiceInfoProvider {

    override val baseUrl = "https://www.app.example"
    override val isDebug = false
    override val moshiAdapters = emptyList<Any>()
    /**
     * Each access creates a new list, so a caller that mutates its copy does not affect later
     * reads; the order stays fixed.
     */
    override val interceptors: List<Interceptor>
        get() = mutableListOf<Interceptor>(
            baseUrlInterceptor,
            authHeaderInterceptor,
            universalHeaderInterceptor,
            chuckerInterceptor
        )
}
