/*
 * Pairs colors with text styles, where the default and dark themes share text styles and differ
 * only in colors.
 */
package com.dorralio.nxtenterprise.lsstyles

import com.dorralio.nxtenterprise.lsstyles.color.NewLsColors
import com.dorralio.nxtenterprise.lsstyles.color.darkColors
import com.dorralio.nxtenterprise.lsstyles.color.defaultColors

data class LsTheme(
    val colors: NewLsColors,
    val textStyles: NewTextStyles
) {

    companion object {
        val default: LsTheme = LsTheme(defaultColors, defaultTextStyles)
        val dark: LsTheme = LsTheme(darkColors, defaultTextStyles)
    }

}
