/*
 * Declares the bridge contract a mini-app web host must implement: two plain getters plus suspend
 * calls, each returning a String except setStorage, which returns nothing.
 */
package com.brilatix.core.miniappwebsdk

import org.json.JSONException

/**
 * Most members are suspend and need a coroutine; the JWT and brand getters are plain calls.
 */
interface MiniAppWebSDK {
    fun getJwt(): String
    fun getBrand(): String

    @Throws(JSONException::class)
    suspend fun getHostInfo(): String

    @Throws(JSONException::class)
    suspend fun getBuildings(): String

    @Throws(JSONException::class)
    suspend fun getUser(): String

    suspend fun getTheme(): String

    suspend fun setStorage(key: String, value: String)

    @Throws(JSONException::class)
    suspend fun getPaymentMethods(): String

    @Throws(JSONException::class)
    suspend fun getCurrentBuilding(): String

    @Throws(JSONException::class)
    suspend fun getStorage(key: String): String

    @Throws(JSONException::class)
    suspend fun tokenizePaymentCard(communityId: Long, paymentCardId: Long): String

    /**
     * checkoutId is nullable, so implementations must accept a missing value.
     */
    suspend fun init(appUuid: String, checkoutId: String?): String
}
