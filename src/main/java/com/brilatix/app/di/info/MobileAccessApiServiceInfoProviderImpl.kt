/*
 * Feeds the mobile access data module its client settings through
 * MobileAccessApiServiceInfoProvider: a fixed base URL, debug switched off, no extra Moshi
 * adapters and the four injected interceptors.
 */
package com.brilatix.app.di.info

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.mobileaccess.data.mobileaccess.di.MobileAccessApiServiceInfoProvider
import javax.inject.Inject
import okhttp3.Interceptor

class MobileAccessApiServiceInfoProviderImpl @Inject constructor(
    private val baseUrlInterceptor: BaseUrlInterceptor,
    private val authHeaderInterceptor: AuthHeaderInterceptor,
    private val universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
    private val chuckerInterceptor: ChuckerInterceptor
) : MobileAccessApiServiceInfoProvider {
    override val baseUrl = "https://www.app.example"
    override val isDebug = false
    override val moshiAdapters = emptyList<Any>()
    /**
     * A getter rather than a stored value, so a new list is built per read; the order runs from
     * baseUrlInterceptor to chuckerInterceptor.
     */
    override val interceptors: List<Interceptor>
        get() = mutableListOf<Interceptor>(
            baseUrlInterceptor,
            authHeaderInterceptor,
            universalHeaderInterceptor,
            chuckerInterceptor
        )
}
