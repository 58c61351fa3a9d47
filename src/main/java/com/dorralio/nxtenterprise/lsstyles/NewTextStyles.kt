/*
 * Defines a fixed set of thirteen named text roles, from headline1 down to overline, each holding
 * one NewTextStyle, and provides one ready-made set built from font resources and sizes. Other
 * code can read a role such as body2 from defaultTextStyles, or use the data class copy to replace
 * single roles.
 */
package com.dorralio.nxtenterprise.lsstyles

import com.dorralio.nxtenterprise.R

data class NewTextStyles(
    val headline1: NewTextStyle,
    val headline2: NewTextStyle,
    val headline3: NewTextStyle,
    val headline4: NewTextStyle,
    val headline5: NewTextStyle,
    val headline6: NewTextStyle,
    val subtitle1: NewTextStyle,
    val subtitle2: NewTextStyle,
    val body1: NewTextStyle,
    val body2: NewTextStyle,
    val button: NewTextStyle,
    val caption: NewTextStyle,
    val overline: NewTextStyle
)

/**
 * Built once at top level. headline4 through headline6 all use size 16f and differ only by font
 * resource, and body1, body2 and button all use 14f, so the font, not the size, tells those roles
 * apart.
 */
val defaultTextStyles = NewTextStyles(
    headline1 = NewTextStyle(
        font = R.font.inter_bold,
        size = 28f,
    ),

    headline2 = NewTextStyle(
        font = R.font.inter_bold,
        size = 24f,
    ),

    headline3 = NewTextStyle(
        font = R.font.inter_bold,
        size = 18f,
    ),

    headline4 = NewTextStyle(
        font = R.font.inter_black,
        size = 16f,
    ),

    headline5 = NewTextStyle(
        font = R.font.inter_bold,
        size = 16f,
    ),

    headline6 = NewTextStyle(
        font = R.font.inter_medium,
        size = 16f,
    ),

    subtitle1 = NewTextStyle(
        font = R.font.inter_medium,
        size = 12f,
    ),

    subtitle2 = NewTextStyle(
        font = R.font.inter_regular,
        size = 12f,
    ),

    body1 = NewTextStyle(
        font = R.font.inter_semibold,
        size = 14f,
    ),

    body2 = NewTextStyle(
        font = R.font.inter_regular,
        size = 14f,
    ),

    button = NewTextStyle(
        font = R.font.inter_extrabold,
        size = 14f,
    ),

    caption = NewTextStyle(
        font = R.font.inter_medium,
        size = 10f,
    ),

    overline = NewTextStyle(
        font = R.font.inter_regular,
        size = 10f,
    ),
)
