/*
 * Configures the mini app proxy API client with a fixed proxy base URL, debug off, no extra Moshi
 * adapters and only the Chucker interceptor. It implements both MiniAppProxyInfoProvider and
 * ProxyApiServiceInfoProvider, so one injected instance can answer both interfaces.
 */
package com.brilatix.app.di.info

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.miniappsdk.builder.MiniAppProxyInfoProvider
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor

class MiniAppProxyInfoProviderImpl @Inject constructor(
    private val tokenProvider: TokenProvider,
    private val userInfoRepository: UserInfoRepository,
    private val themeRepository: ThemeRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val chuckerInterceptor: ChuckerInterceptor,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : MiniAppProxyInfoProvider, ProxyApiServiceInfoProvider {

    /**
     * The trailing slash makes relative paths resolve beneath app-proxy/ rather than replacing
     * that last segment.
     */
    override val baseUrl = "https://api.preprod.example/api/app-proxy/"
    override val isDebug = false
    override val moshiAdapters = emptyList<Any>()
    /**
     * No base URL, auth or universal header interceptor is added here, unlike the other providers
     * in this package; each read returns a new read-only list.
     */
    override val interceptors: List<Interceptor>
        get() = listOf(chuckerInterceptor)

}
