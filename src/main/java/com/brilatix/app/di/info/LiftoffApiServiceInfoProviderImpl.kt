/*
 * Supplies the Liftoff API client with a fixed base URL, a list of five injected OkHttp
 * interceptors, no extra Moshi adapters and a debug flag that is always false. All four values are
 * read through getters, with no other state.
 */
package com.brilatix.app.di.info

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.EmptyBodyInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.liftoff.di.LiftoffApiServiceInfoProvider
import javax.inject.Inject
import okhttp3.Interceptor

class LiftoffApiServiceInfoProviderImpl @Inject constructor(
    private val baseUrlInterceptor: BaseUrlInterceptor,
    private val authHeaderInterceptor: AuthHeaderInterceptor,
    private val universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
    private val chuckerInterceptor: ChuckerInterceptor,
    private val emptyBodyInterceptor: EmptyBodyInterceptor
) : LiftoffApiServiceInfoProvider {

    override val baseUrl: String
        get() = "https://www.platform.example"

    /**
     * Each read builds a new list, always with the same five injected interceptor instances in
     * this order: base URL, auth header, universal header, Chucker, then empty body.
     */
    override val interceptors: List<Interceptor>
        get() = listOf(
            baseUrlInterceptor,
            authHeaderInterceptor,
            universalHeaderInterceptor,
            chuckerInterceptor,
            emptyBodyInterceptor
        )

    override val moshiAdapters: List<Any>
        get() = emptyList()

    override val isDebug: Boolean
        get() = false
}
