/*
 * Supplies identity, session, profile, config and card-token calls; unlike the proxy manager, it
 * accepts nullable parameters, may return null from submitRequest, and saves credentials without
 * suspending.
 */
package com.brilatix.miniappsdk.builder

interface MiniAppWebIdentifyProvider {
    fun resolveIdentifier(value: String?): String
    fun getIdentifierToken(): String
    suspend fun fetchAccessToken(): String
    fun getSessionId(): String
    suspend fun fetchUserProfile(): String
    suspend fun submitRequest(key: String?, value: String?): String?
    suspend fun fetchConfig(): String
    suspend fun fetchAccountInfo(): String
    suspend fun refreshSession(): String
    fun saveCredentials(key: String?, value: String?)
    suspend fun tokenizeCard(cardId: Long, userId: Long): String
}
