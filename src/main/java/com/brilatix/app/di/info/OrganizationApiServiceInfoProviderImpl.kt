/*
 * Supplies the organizations data module with its client settings through
 * OrganizationApiServiceInfoProvider: a fixed base URL, debug switched off, no extra Moshi
 * adapters and the four injected interceptors.
 */
package com.brilatix.app.di.info

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.zensarix.data.organizations.di.OrganizationApiServiceInfoProvider
import javax.inject.Inject
import okhttp3.Interceptor

class OrganizationApiServiceInfoProviderImpl @Inject constructor(
    private val baseUrlInterceptor: BaseUrlInterceptor,
    private val authHeaderInterceptor: AuthHeaderInterceptor,
    private val universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
    private val chuckerInterceptor: ChuckerInterceptor
) : OrganizationApiServiceInfoProvider {
    override val baseUrl = "https://www.app.example"
    override val isDebug = false
    override val moshiAdapters = emptyList<Any>()
    /**
     * Built again on each read, keeping the order base URL, auth header, universal header, then
     * Chucker.
     */
    override val interceptors: List<Interceptor>
        get() = mutableListOf<Interceptor>(
            baseUrlInterceptor,
            authHeaderInterceptor,
            universalHeaderInterceptor,
            chuckerInterceptor
        )
}
