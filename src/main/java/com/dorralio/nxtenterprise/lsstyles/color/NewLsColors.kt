/*
 * Groups ten color scales by role into one palette and builds gradient drawables from some of
 * them. Each scale is called with a shade key such as 100 or 200, and that call gives the color
 * int passed to GradientDrawable.
 */
package com.dorralio.nxtenterprise.lsstyles.color

import android.graphics.drawable.GradientDrawable

/**
 * mapDisabledGradient is built once for each instance, and it reads defaultNeutrals rather than
 * background. darkColors therefore gets the same fade as defaultColors: it runs from neutral shade
 * 100 to that shade at zero alpha.
 */
data class NewLsColors(
    val primary: NewLsColor,
    val onPrimary: NewLsColor,
    val secondary: NewLsColor,
    val onSecondary: NewLsColor,
    val error: NewLsColor,
    val onError: NewLsColor,
    val background: NewLsColor,
    val onBackground: NewLsColor,
    val surface: NewLsColor,
    val onSurface: NewLsColor,
) {
    /**
     * 'Gradient'
     */

    val mapDisabledGradient = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(
            defaultNeutrals(100),
            (defaultNeutrals(100)).setAlphaRatio(0f),
        )
    )

    // A new drawable is built on every access
    val charizard: GradientDrawable
        get() = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                error(100),
                error(200),
            )
        )
    val blastoise: GradientDrawable
        get() = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                primary(100),
                primary(200),
            )
        )
}
