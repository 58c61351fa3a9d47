/*
 * Wraps content in MaterialTheme with a light colour scheme and recolours the hosting activity's
 * system bars. The scheme comes from the device wallpaper on Android 12 or later when dynamicColor
 * is set, and from the fixed palette otherwise.
 */
package com.brilatix.listui.theme

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val darkScheme =
    darkColorScheme(primary = darkPrimary, secondary = darkSecondary, tertiary = darkTertiary)

/**
 * Fixed light palette, used whenever dynamic colour is off or the device is older than Android 12.
 */
val lightColorScheme: ColorScheme =
    lightColorScheme(primary = lightPrimary, secondary = lightSecondary, tertiary = lightTertiary)

@Composable
fun ListUiTheme(
    darkTheme: Boolean = isSystemInDarkTheme(), dynamicColor: Boolean = true, content: @Composable () -> Unit
) {
    // Dynamic colour needs Android 12 (API S) or later. Both branches yield a light scheme,
    // whatever darkTheme is.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            dynamicLightColorScheme(context)
        }

        else -> lightColorScheme
    }

    val view: View = LocalView.current
    // Skipped in editor previews, so the window changes below run only for a real on-device view.
    if (view.isInEditMode.not()) {
        // SideEffect runs after every successful composition, so the bar colours are reapplied
        // each time this theme recomposes.
        SideEffect {
            // Assumes the view's context is an Activity; any other context makes this cast throw.
            val window = (view.context as Activity).window
            window.statusBarColor = Color.White.toArgb()  // Set the status bar background
            window.navigationBarColor = Color.Black.toArgb() // Set the navigation bar background
            // Dark status-bar icons keep them readable on the white status bar set above;
            // navigation-bar icon appearance is left unchanged.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
        }
    }

    // Descendants read the chosen scheme and typography through MaterialTheme.
    MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)
}
