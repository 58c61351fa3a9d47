/*
 * Gives the mini app proxy's office API client its settings through ProxyApiServiceInfoProvider: a
 * fixed base URL, debug off, no extra Moshi adapters and the same four-interceptor chain as the
 * other providers in this package.
 */
package com.brilatix.app.di.info

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import javax.inject.Inject
import okhttp3.Interceptor

class MiniAppProxyOfficeApiServiceInfoProviderImpl @Inject constructor(
    private val baseUrlInterceptor: BaseUrlInterceptor,
    private val authHeaderInterceptor: AuthHeaderInterceptor,
    private val universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
    private val chuckerInterceptor: ChuckerInterceptor
) : ProxyApiServiceInfoProvider {

    override val baseUrl = "https://www.app.example"
    override val isDebug = false
    override val moshiAdapters = emptyList<Any>()
    /**
     * Rebuilt on every read, so callers never share one mutable list; baseUrlInterceptor comes
     * first and chuckerInterceptor last.
     */
    override val interceptors: List<Interceptor>
        get() = mutableListOf<Interceptor>(
            baseUrlInterceptor,
            authHeaderInterceptor,
            universalHeaderInterceptor,
            chuckerInterceptor
        )
}
