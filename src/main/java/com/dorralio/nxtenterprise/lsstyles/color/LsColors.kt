/*
 * Holds the app's named colors as ARGB ints parsed from hex strings when an LsColors is
 * constructed, plus factories that wrap pairs of them in GradientDrawable objects. The top-level
 * extensions supply the parsing and alpha arithmetic that the fields use. parseAsColor throws on
 * bad input, while safeParseColor turns that into null. The alpha helpers map a 0–1 ratio onto the
 * 0–255 alpha channel through COLOR_RANGE. The class is open and its first five properties are
 * vars, so a subclass or caller can replace them, and methods read fields only when called.
 */
package com.dorralio.nxtenterprise.lsstyles.color

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

@Suppress("PropertyName")
open class LsColors {

    @ColorInt
    var loading_ball_background_fullscreen = "#AFE3F4".parseAsColor()

    @ColorInt
    var darkbackgroundthumbnailInFullscreenMedia = "#12161B".parseAsColor()

    @ColorInt
    var darkbackgroundFullscreenMedia = "#101419".parseAsColor()

    @ColorInt
    var lightGreyCircle = "#E4F3F9".parseAsColor()

    @ColorInt
    var lightBackground = Color.parseColor("#ffffff")

    @ColorInt
    @SuppressWarnings("WeakerAccess")
    val primaryDarkColor = Color.parseColor("#FF43BEE6")

    @ColorInt
    @SuppressWarnings("WeakerAccess")
    val toggleTrackYellow = Color.parseColor("#fffac907")

    @ColorInt
    @SuppressWarnings("WeakerAccess")
    val toggleTrackGrey = Color.parseColor("#ff98a7ac")

    @ColorInt
    val tipSubmitButton_disabled = Color.parseColor("#98A7AC")

    @ColorInt
    val buttonTextThemeTwo = Color.parseColor("#444E5F")

    @ColorInt
    val theirChatBackground = Color.parseColor("#EAF0F2")

    @ColorInt
    val attachmentRecyclerBackgroundColor = Color.parseColor("#F0F3F9")

    @ColorInt
    val lightGrey = Color.parseColor("#91ABB4")

    @ColorInt
    val mapDisabledOverlayGradientTop = Color.parseColor("#080E14").setAlphaRatio(0.8f)

    @ColorInt
    val mapDisabledOverlayGradientBottom = Color.parseColor("#080E14").setAlphaRatio(0.3f)

    @ColorInt
    val mapDisabledOverlayButton = Color.parseColor("#4F5969")

    @ColorInt
    val userDotGradientTop = Color.parseColor("#5CD9F0")

    @ColorInt
    val userDotGradientBottom = Color.parseColor("#54CCE8")

    @ColorInt
    val userDotInnerRing = Color.WHITE.setAlphaRatio(0.5f)

    @ColorInt
    val userDotOuterRing = Color.WHITE.setAlphaRatio(0.25f)

    @ColorInt
    val textEntryScreenBackgroundMask = Color.parseColor("#A6000000")

    @ColorInt
    val mediaWidgetBackground = Color.parseColor("#54C2E2")

    @ColorInt
    val mediaWidgetThumbnailFrameBackground = Color.parseColor("#4CB2D1")

    @ColorInt
    val textEntryThumbnailFrameBackground = Color.parseColor("#E2E8EA")

    @ColorInt
    val mediaSelectBackground = Color.parseColor("#CCD6E6")

    @ColorInt
    val highlight = Color.parseColor("#FCDE0A")

    @ColorInt
    val storageDeniedImagePaneBackground = Color.parseColor("#C4CCDE")

    @ColorInt
    val fullscreenAttachmentViewButtonColor = Color.WHITE

    @ColorInt
    val activityRecyclerDividerColor = Color.parseColor("#E9F2F4")

    @ColorInt
    val activityRed = Color.parseColor("#FF7F7B")

    @ColorInt
    val darkGrey = Color.parseColor("#4F5868")

    @ColorInt
    val moreAttachmentsCardBackgroundColor = Color.parseColor("#E2E7F0")

    @ColorInt
    val inactiveNavbarItemColor = Color.parseColor("#D4D5F1")

    @ColorInt
    val faintText = Color.parseColor("#8994A5")

    @ColorInt
    val textMidGrey = Color.parseColor("#748C95")

    @ColorInt
    val textDarkMidGrey = Color.parseColor("#647B83")

    @ColorInt
    val lighterGrey = Color.parseColor("#EAEEF0")

    @ColorInt
    val appActivitySearchHintText = Color.parseColor("#7B8AA4")

    @ColorInt
    val charizardStart = Color.parseColor("#FF8E8A")

    @ColorInt
    val charizardEnd = Color.parseColor("#FE6D69")

    @ColorInt
    val blastoiseStart = Color.parseColor("#6DE1F7")

    @ColorInt
    val blastoiseEnd = Color.parseColor("#30B9DA")

    @ColorInt
    val snorlaxStart = Color.parseColor("#00ADCC")

    @ColorInt
    val snorlaxEnd = Color.parseColor("#007DAB")

    @ColorInt
    val pikachuStart = Color.parseColor("#FCDE09")

    @ColorInt
    val pikachuEnd = Color.parseColor("#FACD07")

    @ColorInt
    val chatBackground = "#FAFCFF".parseAsColor()

    @ColorInt
    val chatBannerBackground = "#DBF6FF".parseAsColor()

    @ColorInt
    val appActivityDividerColor = Color.parseColor("#DFEBEF")

    @ColorInt
    val stateThreeButtonTextColor = "#43BEE6".parseAsColor()

    @ColorInt
    val stateThreeButtonBackgroundColor = "#DBF6FF".parseAsColor()

    @ColorInt
    val activitySearchBackgroundGrey = Color.parseColor("#591E1F2B")

    @ColorInt
    val chatbotTextColor = Color.parseColor("#4D535D")

    @ColorInt
    val typingDotsBackground = Color.parseColor("#F1F5FC")

    @ColorInt
    val tipSummaryMoreAttachmentsBackground = Color.parseColor("#D2ECF8")

    @ColorInt
    val textEntryLiteDivider = Color.parseColor("#F4F4F7")

    @ColorInt
    val chatToggleTextColor = Color.parseColor("#8DA6B0")

    /**
     * One drawable is created per LsColors object and the same instance is returned on every read,
     * unlike the factory methods below, which build a new drawable on each call.
     */
    val tipReviewMapOverlayGradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.parseColor("#EAEFFA"), Color.parseColor("#00E2E5EB")))

    @ColorInt
    val NOT_USED = lightBackground

    /**
     * Each gradient factory builds a fresh two-stop drawable from its Start and End fields,
     * running top-left to bottom-right unless another orientation is passed.
     */
    fun blastoise(orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TL_BR) =
        GradientDrawable(orientation, intArrayOf(blastoiseStart, blastoiseEnd))

    fun charizard(orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TL_BR) =
        GradientDrawable(orientation, intArrayOf(charizardStart, charizardEnd))

    fun disabledGrey() = lightGrey.constantGradient()

    fun pikachu(orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TL_BR) =
        GradientDrawable(orientation, intArrayOf(pikachuStart, pikachuEnd))

    fun snorlax(orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TL_BR) =
        GradientDrawable(orientation, intArrayOf(snorlaxStart, snorlaxEnd))

    /**
     * Reads lightBackground at call time, so a reassigned value shows up in the returned drawable.
     */
    fun white() = lightBackground.constantGradient()

    companion object {
        // Upper bound of an 8-bit color channel, used to scale alpha ratios in 0..1 to 0..255.
        const val COLOR_RANGE = 255
    }
}

/**
 * Using the same color for both stops gives a uniformly filled GradientDrawable, so a flat color
 * can go wherever the gradient factories' drawables are used, and the orientation has no visible
 * effect.
 */
fun Int.constantGradient() = GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(this, this))

/**
 * Delegates to Color.parseColor, which accepts #RRGGBB or #AARRGGBB and throws
 * IllegalArgumentException otherwise.
 */
fun String.parseAsColor() = Color.parseColor(this)

// Returns null when the string is not a valid color
fun String.safeParseColor(): Int? {
    var color: Int? = null
    try {
        // Any exception from parsing is caught here, so color stays null.
        color = parseAsColor()
    } catch (e: Exception) {
    }
    return color
}

fun Int.scaleAlphaRatio(scale: Float): Int {
    // Turns the current alpha into a ratio and scales it: alpha 255 with scale 0.5 gives 0.5, and
    // alpha 200 with scale 2 gives about 1.57.
    val ratio = Color.alpha(this) * scale / LsColors.COLOR_RANGE
    // Ratios above 1 are capped so alpha can't pass 255, so the alpha 200, scale 2 case becomes
    // fully opaque.
    return setAlphaRatio(if (ratio > 1f) 1f else ratio)
}

/**
 * Keeps the RGB channels and sets alpha to ratio × 255 rounded to the nearest integer, e.g. 0.5
 * gives 128.
 */
fun Int.setAlphaRatio(alphaRatio: Float): Int =
    ColorUtils.setAlphaComponent(this, (alphaRatio * LsColors.COLOR_RANGE).roundToInt())
