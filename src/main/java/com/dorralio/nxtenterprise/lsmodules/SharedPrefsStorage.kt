/*
 * LsStorage over SharedPreferences, where writes use apply() so they persist asynchronously and
 * reads return null for missing keys.
 */
package com.dorralio.nxtenterprise.lsmodules

import android.content.SharedPreferences

class SharedPrefsStorage(private val prefs: SharedPreferences) : LsStorage {

    override fun saveString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * Reads synchronously, and the suspend modifier only satisfies the interface.
     */
    override suspend fun retrieveString(key: String): String? {
        return prefs.getString(key, null)
    }

    override fun deleteString(key: String) {
        prefs.edit().remove(key).apply()
    }

    companion object {
        const val LS_SHARED_PREFERENCES = "LS_SHARED_PREFERENCES"
    }
}
