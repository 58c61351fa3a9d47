package com.ixbenia.sdk.utils

import android.content.SharedPreferences

/**
 * Holds the session's preferences for later use (set by PreferenceManager).
 */
internal object CryptoHelper {
    var prefs: SharedPreferences? = null
}
