package com.dorralio.nxtenterprise.lsstyles

import com.dorralio.nxtenterprise.lsstyles.color.NewLsColors
import com.dorralio.nxtenterprise.lsstyles.color.getDarkColors
import com.dorralio.nxtenterprise.lsstyles.color.getDefaultColors

data class LsTheme(
    val colors: NewLsColors,
    val textStyles: NewTextStyles
) {

    /**
     * Both themes are built once, on first companion access, and share the default text styles.
     */
    companion object {
        val default: LsTheme = LsTheme(getDefaultColors(), getDefaultTextStyles())
        val dark: LsTheme = LsTheme(getDarkColors(), getDefaultTextStyles())
    }

}
