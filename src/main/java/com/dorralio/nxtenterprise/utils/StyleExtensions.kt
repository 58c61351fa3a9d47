/*
 * Theme and view helpers: reading a theme attribute's resolved value, making a view switch night
 * mode on click and long click, and formatting a colour int as a hex string.
 */
package com.dorralio.nxtenterprise.utils

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatDelegate

@ColorInt
fun Context.getThemeColor(@AttrRes attribute: Int): Int {
    val value = TypedValue()
    // With resolveRefs true, references are followed to the final value; if the attribute is not
    // found, data stays 0.
    theme.resolveAttribute(attribute, value, true)
    return value.data
}

fun View.setAsNightModeToggle() {
    setOnClickListener {
        context?.let {
            // A tap forces day mode only when the current configuration is night; otherwise,
            // including when context is null, it falls through and forces dark mode.
            if ((it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                Toast.makeText(context, "Forcing day mode", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
        }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        Toast.makeText(context, "Forcing dark mode", Toast.LENGTH_SHORT).show()
    }

    setOnLongClickListener {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Toast.makeText(context, "Following system settings", Toast.LENGTH_SHORT).show()
        // Returning true consumes the long press, so no click fires after it.
        return@setOnLongClickListener true
    }
}

fun Int.toHexColorValue(): String =
        String.format("#%06X", 0xFFFFFF and this)
