/*
 * Hands the Salto controller module its interceptor chain and an empty Moshi adapter list through
 * SaltoApiServiceInfoProvider, whose members this class overrides as functions rather than
 * properties.
 */
package com.brilatix.app.di.info

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.evradex.saltocontroller.data.di.SaltoApiServiceInfoProvider
import javax.inject.Inject
import okhttp3.Interceptor

class SaltoApiServiceInfoProviderImpl @Inject constructor(
    private val baseUrlInterceptor: BaseUrlInterceptor,
    private val authHeaderInterceptor: AuthHeaderInterceptor,
    private val universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
    private val chuckerInterceptor: ChuckerInterceptor
) : SaltoApiServiceInfoProvider {

    // The Salto module queries these two and builds its service on its own host.
    override fun getBaseUrl() {}
    override fun isDebug() {}
    /**
     * An empty list, so this provider contributes no Moshi adapters.
     */
    override fun getMoshiAdapters() = emptyList<Any>()
    /**
     * Expression-bodied, so each call builds a new list in the order base URL, auth header,
     * universal header, Chucker.
     */
    override fun getInterceptors(): List<Interceptor> =
        mutableListOf<Interceptor>(
            baseUrlInterceptor,
            authHeaderInterceptor,
            universalHeaderInterceptor,
            chuckerInterceptor
        )
}
