/*
 * Declares the calls a mini-app web layer can make into the host. Version and base URL are plain
 * getters; the rest suspend and return strings, and several are declared to throw JSONException.
 */
package com.brilatix.core.miniappwebsdk

import org.json.JSONException

interface MiniAppWebSDK {
    fun getSdkVersion(): String
    fun getBaseUrl(): String

    @Throws(JSONException::class)
    suspend fun getAccessToken(): String

    @Throws(JSONException::class)
    suspend fun getSessionToken(): String

    @Throws(JSONException::class)
    suspend fun getPaymentMethods(): String

    suspend fun getDeviceId(): String

    suspend fun setUserData(key: String, value: String)

    @Throws(JSONException::class)
    suspend fun getWalletBalance(): String

    @Throws(JSONException::class)
    suspend fun getProfile(): String

    @Throws(JSONException::class)
    suspend fun getCardToken(cardId: String): String

    @Throws(JSONException::class)
    suspend fun tokenizePaymentCard(communityId: Long, paymentCardId: Long): String

    /**
     * paymentCardId may be null, and no JSONException is declared here.
     */
    suspend fun createCheckout(productId: String, paymentCardId: String?): String
}
