/*
 * Defines the palette's shade scales as maps from shade keys 0 to 1000 to parsed color ints, and
 * assembles them into a default and a dark NewLsColors. The dark palette keeps every scale except
 * the neutrals, which it replaces with a copy whose keys are mirrored, so each key reads the
 * opposite end of the scale. The JvmName fixes the Java class name that holds these top-level
 * values.
 */
@file:JvmName("NewLsColorsKt")

package com.dorralio.nxtenterprise.lsstyles.color

import android.graphics.Color
import android.graphics.Color.parseColor

/*
 * Base Colors
 */

internal val defaultNeutrals = NewLsColor(mapOf(
    0 to Color.WHITE,
    50 to parseColor("#F2F6FB"),
    100 to parseColor("#E2E8EF"),
    200 to parseColor("#D4DCE5"),
    300 to parseColor("#B9C2D1"),
    400 to parseColor("#A2ACBE"),
    500 to parseColor("#8791A2"),
    600 to parseColor("#606F89"),
    700 to parseColor("#4D586D"),
    800 to parseColor("#3E4859"),
    900 to parseColor("#222338"),
    1000 to parseColor("#101419")
))

/**
 * invertNeutralColor is one-to-one on the twelve keys used here, so mapKeys has no colliding
 * entries. For example, key 100 now holds the color that key 800 held.
 */
private val darkNeutrals = defaultNeutrals.copy(
    colorMap = defaultNeutrals.colorMap.mapKeys { (key, _) ->
        key.invertNeutralColor()
    }
)

/**
 * Maps a shade key to its mirror: 0↔1000, 50↔900, 100↔800, and so on down to 400↔500. The separate
 * bands keep 50 and 900 paired even though they sit off the 100 grid.
 */
private fun Int.invertNeutralColor() = when {
    this < 50 -> 1000 - this
    this in 50..99 -> 950 - this
    this in 100..899 -> 900 - this
    this in 900..949 -> 950 - this
    else -> 1000 - this
}

private val blueColors = NewLsColor(
    mapOf(
        0 to parseColor("#DFF4FB"),
        50 to parseColor("#AFE3F4"),
        100 to parseColor("#7AD0ED"),
        200 to parseColor("#43BEE6"),
        300 to parseColor("#00B0E3"),
        400 to parseColor("#00A2E1"),
        500 to parseColor("#0095D3"),
        600 to parseColor("#0082C1"),
        700 to parseColor("#0072AD"),
        800 to parseColor("#00528E"),
        900 to parseColor("#003A65"),
        1000 to parseColor("#002744")
    )
)

/**
 * Holds no shades; it fills onPrimary, as yellowColors1 fills onSecondary.
 */
private val blueColors1 = NewLsColor(emptyMap())

private val yellowColors = NewLsColor(
    mapOf(
        0 to parseColor("#FFF8CE"),
        50 to parseColor("#FFF091"),
        100 to parseColor("#FFE857"),
        200 to parseColor("#FBD708"),
        300 to parseColor("#EECC07"),
        400 to parseColor("#CFB108"),
        500 to parseColor("#AF9605"),
        600 to parseColor("#8A7603"),
        700 to parseColor("#6B5C01"),
        800 to parseColor("#554902"),
        900 to parseColor("#3C3300"),
        1000 to parseColor("#251F00")
    )
)

private val yellowColors1 = NewLsColor(emptyMap())

private val redColors = NewLsColor(
    mapOf(
        0 to parseColor("#FFEDF0"),
        50 to parseColor("#FFD3D7"),
        100 to parseColor("#FFA4A1"),
        200 to parseColor("#FF7F7B"),
        300 to parseColor("#FF6156"),
        400 to parseColor("#FF5339"),
        500 to parseColor("#FF4B3B"),
        600 to parseColor("#F24135"),
        700 to parseColor("#E43A2E"),
        800 to parseColor("#D52F21"),
        900 to parseColor("#B42418"),
        1000 to parseColor("#8F1B11")
    )
)

/**
 * Only keys 0 and 50 exist in this scale, which is used for onError.
 */
private val whiteColors = NewLsColor(
    mapOf(
        0 to parseColor("#FFFFFF"),
        50 to parseColor("#FFE0E0"),
    ),
)

/*
 * Core Color Palette
 */

val defaultColors = NewLsColors(
    primary = blueColors,
    onPrimary = blueColors1,
    secondary = yellowColors,
    onSecondary = yellowColors1,
    error = redColors,
    onError = whiteColors,
    background = defaultNeutrals,
    onBackground = defaultNeutrals,
    surface = defaultNeutrals,
    onSurface = defaultNeutrals,
)

/**
 * Only the four neutral roles change; primary, secondary, error and their on-roles are the same
 * objects as in defaultColors.
 */
val darkColors = defaultColors.copy(
    background = darkNeutrals,
    onBackground = darkNeutrals,
    surface = darkNeutrals,
    onSurface = darkNeutrals,
)
