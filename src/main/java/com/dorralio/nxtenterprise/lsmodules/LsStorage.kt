/*
 * String key-value store; booleans are saved as their text and read back with toBoolean, giving
 * null when the key is absent.
 */
package com.dorralio.nxtenterprise.lsmodules

interface LsStorage {
    fun saveString(key: String, value: String)
    suspend fun retrieveString(key: String) : String?
    fun deleteString(key: String)

    fun saveBool(key: String, value: Boolean) = saveString(key, "$value")

    suspend fun retrieveBool(key: String): Boolean? {
        return retrieveString(key)?.toBoolean()
    }
}
