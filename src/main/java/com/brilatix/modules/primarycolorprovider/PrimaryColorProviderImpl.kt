/*
 * Resolves the app's primary color: a non-empty "themePrimaryColor" string in the given
 * preferences is parsed as a color, while a missing or empty one falls back to the color_primary
 * resource.
 */
package com.brilatix.modules.primarycolorprovider

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import javax.inject.Inject

class PrimaryColorProviderImpl @Inject constructor() : PrimaryColorProvider {

    override fun getPrimaryColor(context: Context, sharedPreferences: SharedPreferences): Int {
        return sharedPreferences.getString("themePrimaryColor", null)?.let {
            if (it.isNotEmpty()) {
                // A malformed stored string makes Color.parseColor throw IllegalArgumentException,
                // and nothing here catches it, so it reaches the caller.
                return Color.parseColor(it)
            } else {
                return ContextCompat.getColor(context, R.color.color_primary)
            }
        } ?: ContextCompat.getColor(context, R.color.color_primary)
    }
}
