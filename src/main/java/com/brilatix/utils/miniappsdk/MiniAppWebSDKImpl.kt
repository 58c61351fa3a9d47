/*
 * Implements MiniAppWebSDK by passing each call straight to the injected MiniAppProxyManager and
 * returning its result unchanged. The class holds no state, so call order and session handling
 * rest with the proxy. Each SDK method maps to one proxy method under a different name.
 */
package com.brilatix.utils.miniappsdk

import com.brilatix.core.miniappwebsdk.MiniAppWebSDK
import com.brilatix.miniappsdk.MiniAppProxyManager
import javax.inject.Inject
import org.json.JSONException

class MiniAppWebSDKImpl @Inject constructor(
    private val proxyManager: MiniAppProxyManager
) : MiniAppWebSDK {

    @Throws(JSONException::class)
    override suspend fun getDeviceId(): String {
        return proxyManager.refreshSession()
    }

    @Throws(JSONException::class)
    override suspend fun getSessionToken(): String {
        return proxyManager.fetchUserProfile()
    }

    /**
     * Not suspending, unlike most methods here, so the proxy call runs on the caller's thread.
     */
    override fun getBaseUrl(): String {
        return proxyManager.getSessionId()
    }

    @Throws(JSONException::class)
    override suspend fun getAccessToken(): String {
        return proxyManager.getHostInfo()
    }

    override fun getSdkVersion(): String {
        return proxyManager.getIdentifierToken()
    }

    @Throws(JSONException::class)
    override suspend fun getCardToken(callbackId: String): String {
        return proxyManager.resolveIdentifier(callbackId)
    }

    override suspend fun setUserData(callbackId: String, payload: String) {
        proxyManager.saveCredentials(callbackId, payload)
    }

    @Throws(JSONException::class)
    override suspend fun getWalletBalance(): String {
        return proxyManager.fetchAccessToken()
    }

    /**
     * A null payload is passed on to submitRequest unchanged.
     */
    override suspend fun createCheckout(callbackId: String, payload: String?): String {
        return proxyManager.submitRequest(callbackId, payload)
    }

    override suspend fun getProfile(): String {
        return proxyManager.fetchConfig()
    }

    @Throws(JSONException::class)
    override suspend fun getPaymentMethods(): String {
        return proxyManager.fetchAccountInfo()
    }

    @Throws(JSONException::class)
    override suspend fun tokenizePaymentCard(cardNumber: Long, expiry: Long): String {
        return proxyManager.tokenizePaymentCard(cardNumber, expiry)
    }

}
