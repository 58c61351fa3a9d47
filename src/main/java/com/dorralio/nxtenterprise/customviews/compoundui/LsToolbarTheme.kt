/*
 * Closed set of two toolbar themes, matched exhaustively by LsToolbar.
 */
package com.dorralio.nxtenterprise.customviews.compoundui

sealed class LsToolbarTheme {
    object DARK: LsToolbarTheme()
    object LIGHT: LsToolbarTheme()
}
