package com.norvevik.openpathcontroller

import android.content.SharedPreferences
import javax.inject.Inject

/**
 *  Local cache of Openpath cards kept in shared preferences
 */
class OpenpathCardsCache @Inject constructor(
    val sharedPreferences: SharedPreferences
): OPItemsCache {

    /**
     * Determine if we have any locally cached openpath cards
     */
    fun hasCachedCards(): Boolean {
        val uuid = sharedPreferences.getString("Building", "")
        // The building id scopes the key: "abc" gives "abc_CARDS_CACHE".
        val cacheKey = "${uuid.orEmpty()}_CARDS_CACHE"
        // A missing entry and an empty entry both count as no cached cards.
        return (sharedPreferences.getString(cacheKey, "") ?: "").isNotEmpty()
    }

}
