/*
 * Supplies the IxleTra data layer's network settings through IxleTraApiServiceInfoProvider: a
 * fixed base URL, debug off, no extra Moshi adapters and four injected interceptors.
 */
package com.brilatix.app.di.info

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.ixletra.data.di.IxleTraApiServiceInfoProvider
import javax.inject.Inject
import okhttp3.Interceptor

class IxleTraApiServiceInfoProviderImpl @Inject constructor(
    private val baseUrlInterceptor: BaseUrlInterceptor,
    private val authHeaderInterceptor: AuthHeaderInterceptor,
    private val universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
    private val chuckerInterceptor: ChuckerInterceptor
) : IxleTraApiServiceInfoProvider {
    override val baseUrl = "https://www.app.example"
    override val isDebug = false
    override val moshiAdapters = emptyList<Any>()
    /**
     * A custom getter, so every read builds a fresh mutable list, in the order baseUrlInterceptor,
     * authHeaderInterceptor, universalHeaderInterceptor, chuckerInterceptor.
     */
    override val interceptors: List<Interceptor>
        get() = mutableListOf<Interceptor>(
            baseUrlInterceptor,
            authHeaderInterceptor,
            universalHeaderInterceptor,
            chuckerInterceptor
        )
}
