/*
 * Gathers what the home screen takes from its host: theme colors, a nullable map of localized
 * strings, icons, fonts, preferences, a context and the HomeFragment, all behind one interface.
 */
package com.brilatix.modules.home.view

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider

interface HomeInjectionsProvider {
    fun getPrimaryColorValue(): Int
    val localizedStrings: Map<String, String>?
    val iconsProvider: GecinaIconsProvider
    fun getFontsService(): FontsProvider
    fun getColorsService(): ColorsProvider
    val preferences: SharedPreferences
    val requiredContext: Context
    val homeFragment: HomeFragment
}
