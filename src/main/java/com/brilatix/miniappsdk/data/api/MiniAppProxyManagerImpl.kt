/*
 * Implements the public proxy manager by forwarding each call to a provider: host info goes to the
 * host info provider, and every other call goes to the web identify provider. Only two calls
 * change anything on the way. A null submitRequest result becomes an empty string, and
 * tokenizePaymentCard maps to the provider's tokenizeCard. Otherwise the providers' results and
 * exceptions pass through unchanged.
 */
package com.brilatix.miniappsdk.data.api

import android.content.Context

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.miniappsdk.MiniAppProxyManager
import com.brilatix.miniappsdk.builder.MiniAppHostInfoProvider
import com.brilatix.miniappsdk.builder.MiniAppProxyInfoProvider
import com.brilatix.miniappsdk.builder.MiniAppWebIdentifyProvider
import com.brilatix.miniappsdk.repository.MiniAppProxyRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class MiniAppProxyManagerImpl @Inject constructor(
    private val repository: MiniAppProxyRepository,
    private val proxyInfoProvider: MiniAppProxyInfoProvider,
    private val webIdentifyProvider: MiniAppWebIdentifyProvider,
    context: Context,
    private val hostInfoProvider: MiniAppHostInfoProvider,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
): MiniAppProxyManager {

    override suspend fun getHostInfo(): String {
        return hostInfoProvider.getHostInfo()
    }

    override suspend fun fetchAccessToken(): String {
        return webIdentifyProvider.fetchAccessToken()
    }

    override suspend fun fetchConfig(): String {
        return webIdentifyProvider.fetchConfig()
    }

    override fun getSessionId(): String {
        return webIdentifyProvider.getSessionId()
    }

    override suspend fun saveCredentials(key: String, value: String) {
        // The provider call does not suspend, so it runs on whatever dispatcher the caller is
        // using.
        webIdentifyProvider.saveCredentials(key, value)
    }

    override suspend fun resolveIdentifier(value: String): String {
        // Likewise, resolveIdentifier is a plain call inside a suspend function and runs directly
        // on the caller's thread.
        return webIdentifyProvider.resolveIdentifier(value)
    }

    override suspend fun submitRequest(key: String, value: String?): String {
        // A null provider reply becomes "", so callers of this contract never see null.
        return webIdentifyProvider.submitRequest(key, value).orEmpty()
    }

    override suspend fun fetchUserProfile(): String {
        return webIdentifyProvider.fetchUserProfile()
    }

    override fun getIdentifierToken(): String {
        return webIdentifyProvider.getIdentifierToken()
    }

    override suspend fun refreshSession(): String {
        return webIdentifyProvider.refreshSession()
    }

    override suspend fun fetchAccountInfo(): String {
        return webIdentifyProvider.fetchAccountInfo()
    }

    override suspend fun tokenizePaymentCard(cardId: Long, userId: Long): String {
        return webIdentifyProvider.tokenizeCard(cardId, userId)
    }
}
