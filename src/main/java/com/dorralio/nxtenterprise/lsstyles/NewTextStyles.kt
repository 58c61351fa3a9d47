package com.dorralio.nxtenterprise.lsstyles

import com.dorralio.nxtenterprise.R

/**
 * One style per type role. All thirteen are required, so a new role has to be added to every
 * instance, defaultTextStyles included.
 */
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
 * headline4, headline5 and headline6 share size 16f and differ only by weight (black, bold,
 * medium). body1 and body2 likewise differ only by weight at 14f.
 */
val defaultTextStyles = NewTextStyles(
    headline1 = NewTextStyle(
        fontResId = R.font.inter_bold,
        mTextSize = 28f,
    ),

    headline2 = NewTextStyle(
        fontResId = R.font.inter_bold,
        mTextSize = 24f,
    ),

    headline3 = NewTextStyle(
        fontResId = R.font.inter_bold,
        mTextSize = 18f,
    ),

    headline4 = NewTextStyle(
        fontResId = R.font.inter_black,
        mTextSize = 16f,
    ),

    headline5 = NewTextStyle(
        fontResId = R.font.inter_bold,
        mTextSize = 16f,
    ),

    headline6 = NewTextStyle(
        fontResId = R.font.inter_medium,
        mTextSize = 16f,
    ),

    subtitle1 = NewTextStyle(
        fontResId = R.font.inter_medium,
        mTextSize = 12f,
    ),

    subtitle2 = NewTextStyle(
        fontResId = R.font.inter_regular,
        mTextSize = 12f,
    ),

    body1 = NewTextStyle(
        fontResId = R.font.inter_semibold,
        mTextSize = 14f,
    ),

    body2 = NewTextStyle(
        fontResId = R.font.inter_regular,
        mTextSize = 14f,
    ),

    button = NewTextStyle(
        fontResId = R.font.inter_extrabold,
        mTextSize = 14f,
    ),

    caption = NewTextStyle(
        fontResId = R.font.inter_medium,
        mTextSize = 10f,
    ),

    overline = NewTextStyle(
        fontResId = R.font.inter_regular,
        mTextSize = 10f,
    ),
)
