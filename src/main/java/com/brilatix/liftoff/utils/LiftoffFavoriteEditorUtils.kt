/*
 * Holds injected SharedPreferences behind clearCache, whose empty body means calling it changes
 * nothing.
 */
package com.brilatix.liftoff.utils

import android.content.SharedPreferences
import javax.inject.Inject

class LiftoffFavoriteEditorUtils @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {
    fun clearCache() {

    }
}
