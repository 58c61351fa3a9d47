/*
 * Holds the shared text palette: colour constants, a ladder of text sizes and line-spacing
 * factors, and loaders for bundled font resources. Each font loader goes through getFont, which
 * substitutes a default typeface when the resource call yields null. The chat style builders
 * combine these loaders with colours to produce TextStyleSpec values for applyStyle. Fonts need a
 * Context, so styles are built on each call rather than stored.
 */
package com.dorralio.nxtenterprise.lsstyles

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.dorralio.nxtenterprise.R

open class TextStyles {
    /**
     * Readable anywhere but writable only inside this class. TextStyleSpec uses it as its default
     * letterSpacing.
     */
    var defaultLetterSpacing = 0f
        private set

    @ColorInt
    val whiteTextColor = Color.parseColor("#ffffff")

    @ColorInt
    val highlightedTextColor = Color.parseColor("#FCDE0A")

    @ColorInt
    val hintTextColor = Color.parseColor("#B1BCCE")

    @ColorInt
    val textDarkGrey = Color.parseColor("#ff454f5e")
    @ColorInt
    val textLightGrey = Color.parseColor("#637A82")
    @ColorInt
    val textDark = Color.parseColor("#4F5868")

    @ColorInt
    val lightGreyText = Color.parseColor("#91ABB4")

    val textSizeLarge = 34f

    val textSizeLargish = 24f
    val textSize = 16.0f
    val textSizeSmallish = 14f
    val textSizeSmall = 12.0f
    val textSizeSmaller = 10.0f
    val textSizeSmallerer = 9.0f

    val buttonTextSize = 22f

    val verySmallLineSepFactor = 0.9f
    val smallLineSepFactor = 1.2f
    val mediumLineSepFactor = 1.5f
    val largeLineSepFactor = 1.8f

    /**
     * The bold-weight loaders pass Typeface.DEFAULT_BOLD, so text still renders heavy when their
     * font is missing. The other loaders fall back to Typeface.DEFAULT.
     */
    private fun getFont(context: Context, @FontRes fontRes: Int, fallback: Typeface = Typeface.DEFAULT): Typeface {
        return ResourcesCompat.getFont(context, fontRes) ?: fallback
    }

    fun avenir(context: Context) = getFont(context, R.font.avenir_medium)

    fun avenirBlack(context: Context) = getFont(context, R.font.avenir_black, Typeface.DEFAULT_BOLD)

    fun avenirHeavy(context: Context) = getFont(context, R.font.avenir_heavy, Typeface.DEFAULT_BOLD)

    fun avenirLight(context: Context) = getFont(context, R.font.avenir_light)

    fun openSans(context: Context) = getFont(context, R.font.opensans_regular)

    fun openSansBold(context: Context) = getFont(context, R.font.opensans_bold, Typeface.DEFAULT_BOLD)

    fun robotoMedium(context: Context) = getFont(context, R.font.roboto_medium)

    /**
     * Loads the typeface again on every call. lineSpacing, letterSpacing and hintTextColor keep
     * the TextStyleSpec defaults.
     */
    fun myChatStyle(context: Context) = TextStyleSpec(
        textColor = whiteTextColor,
        typeface = openSans(context),
        textSize = textSize
    )

    /**
     * Unlike myChatStyle, this also overrides the hint colour. Both of its colours come from
     * LsStyles.colors rather than from this class.
     */
    fun theirChatStyle(context: Context) = TextStyleSpec(
        textColor = LsStyles.colors.chatbotTextColor,
        typeface = openSans(context),
        textSize = textSize,
        hintTextColor = LsStyles.colors.lightGrey
    )

    fun chatSenderStyle(context: Context) = TextStyleSpec(
        textColor = LsStyles.colors.darkGrey,
        typeface = avenirHeavy(context),
        textSize = textSizeSmall
    )

    fun chatTimestampStyle(context: Context) = TextStyleSpec(
        textColor = LsStyles.colors.lightGrey,
        typeface = openSans(context),
        textSize = textSizeSmall
    )
}
