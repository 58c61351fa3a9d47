/*
 * Bundles the appearance settings for a TextView into one mutable value and applies them all in a
 * single call through applyStyle.
 */
package com.dorralio.nxtenterprise.lsstyles

import android.graphics.Typeface
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Any argument left out takes its default from LsStyles.textStyles each time an instance is
 * constructed. A lineSpacing of 1F is a neutral multiplier.
 */
data class TextStyleSpec(
    @ColorInt var textColor: Int = LsStyles.textStyles.whiteTextColor,
    var typeface: Typeface = Typeface.DEFAULT,
    var textSize: Float = LsStyles.textStyles.textSize,
    var lineSpacing: Float = 1F,
    var letterSpacing: Float = LsStyles.textStyles.defaultLetterSpacing,
    @ColorInt var hintTextColor: Int = LsStyles.textStyles.hintTextColor
)

fun TextView.applyStyle(style: TextStyleSpec) {
    setTextColor(style.textColor)
    typeface = style.typeface
    textSize = style.textSize
    setLineSpacing(0F, style.lineSpacing)
    letterSpacing = style.letterSpacing
    setHintTextColor(style.hintTextColor)
}
