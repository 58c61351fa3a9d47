/*
 * Declares the calls a mini app host exposes for host info, tokens, sessions, profile, account,
 * config, credentials and card tokenizing; every call that returns a value yields a non-null
 * String.
 */
package com.brilatix.miniappsdk

interface MiniAppProxyManager {
    suspend fun getHostInfo(): String
    suspend fun fetchAccessToken(): String
    fun getSessionId(): String
    suspend fun resolveIdentifier(value: String): String
    suspend fun submitRequest(key: String, value: String?): String
    suspend fun fetchUserProfile(): String
    fun getIdentifierToken(): String
    suspend fun fetchAccountInfo(): String
    suspend fun fetchConfig(): String
    suspend fun saveCredentials(key: String, value: String)
    suspend fun refreshSession(): String
    suspend fun tokenizePaymentCard(cardId: Long, userId: Long): String
}
