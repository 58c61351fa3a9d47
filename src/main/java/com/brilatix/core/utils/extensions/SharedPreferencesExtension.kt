/*
 * Reads the stored Language JSON, preferring "selected_language" over "system_language" and
 * falling back to the device locale tag.
 */
package com.brilatix.core.utils.extensions

import android.content.SharedPreferences
import com.brilatix.core.entities.localization.Language
import java.util.Locale

fun SharedPreferences.getCurrentLanguageCode(): String {
    val language = getSavedLanguage()
    return language?.languageCode ?: Locale.getDefault().toLanguageTag()
}

fun SharedPreferences.getSavedLanguage(): Language? {
    return getString("selected_language", null)?.parseJson<Language?>()
            ?: getString("system_language", null)?.parseJson<Language?>()
}
