/*
 * Implements MiniAppWebSDK by forwarding each call directly to the injected MiniAppProxyManager
 * and returning its result unchanged, so each method's behaviour and errors come from that
 * manager.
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
    override suspend fun getTheme(): String {
        // The theme string is whatever the manager's refreshSession call returns.
        return proxyManager.refreshSession()
    }

    @Throws(JSONException::class)
    override suspend fun getBuildings(): String {
        return proxyManager.fetchUserProfile()
    }

    /**
     * This is not a suspend function, so the session id is read synchronously on the caller's
     * thread.
     */
    override fun getBrand(): String {
        return proxyManager.getSessionId()
    }

    @Throws(JSONException::class)
    override suspend fun getHostInfo(): String {
        return proxyManager.getHostInfo()
    }

    override fun getJwt(): String {
        return proxyManager.getIdentifierToken()
    }

    @Throws(JSONException::class)
    override suspend fun getStorage(key: String): String {
        return proxyManager.resolveIdentifier(key)
    }

    /**
     * The key and value are passed to saveCredentials exactly as given, and any exception it
     * throws reaches the caller.
     */
    override suspend fun setStorage(key: String, value: String) {
        proxyManager.saveCredentials(key, value)
    }

    @Throws(JSONException::class)
    override suspend fun getPaymentMethods(): String {
        return proxyManager.fetchAccessToken()
    }

    /**
     * A null checkoutId is passed on as null, and the manager decides how to handle it.
     */
    override suspend fun init(appUuid: String, checkoutId: String?): String {
        return proxyManager.submitRequest(appUuid, checkoutId)
    }

    override suspend fun getCurrentBuilding(): String {
        return proxyManager.fetchConfig()
    }

    @Throws(JSONException::class)
    override suspend fun getUser(): String {
        return proxyManager.fetchAccountInfo()
    }

    @Throws(JSONException::class)
    override suspend fun tokenizePaymentCard(cardNumber: Long, expiry: Long): String {
        return proxyManager.tokenizePaymentCard(cardNumber, expiry)
    }

}
