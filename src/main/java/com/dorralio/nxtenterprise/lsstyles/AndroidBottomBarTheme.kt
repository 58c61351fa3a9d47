package com.dorralio.nxtenterprise.lsstyles

import androidx.annotation.AttrRes

/**
 * Defines the theme for the bottom bar of the screen.
 * @param colorAttr theme color attribute.
 * @param useDarkButtons true if bar should use dark buttons.
 */
data class AndroidBottomBarTheme(
    @AttrRes val colorAttr: Int,
    val useDarkButtons: Boolean
)
