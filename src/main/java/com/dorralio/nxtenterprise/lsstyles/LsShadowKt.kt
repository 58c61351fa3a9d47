/*
 * Applies an LsShadow to a view and provides preset shadows tinted from the default shadow color.
 * applyShadow converts dp values to pixels, sets elevation, and installs an outline that shrinks
 * the background bounds about their centre, shifts them vertically and rounds their corners.
 */
package com.dorralio.nxtenterprise.lsstyles

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.FloatRange
import androidx.core.content.res.ResourcesCompat
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.dpToPx
import com.dorralio.nxtenterprise.customviews.ambientShadowAlpha
import com.dorralio.nxtenterprise.customviews.spotShadowAlpha
import com.dorralio.nxtenterprise.lsstyles.color.scaleAlphaRatio
import com.dorralio.nxtenterprise.lsstyles.color.setAlphaRatio

/**
 * A null shadow only zeroes elevation, while any earlier outline provider and colors stay set.
 */
fun View.applyShadow(shadow: LsShadow?) {
    if (shadow == null) {
        elevation = 0f
        return
    }

    val elevationActual = shadow.elevation.dpToPx().toFloat()

    // Clipping is off so the shrunk, shifted outline shapes the shadow without clipping the view's
    // content.
    clipToOutline = false
    elevation = elevationActual

    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect()
            // With no background the rect stays empty, so the outline is empty too.
            view.background?.copyBounds(rect)
            rect.scale(shadow.scaleX, shadow.scaleY)
            rect.offset(0, shadow.shiftY.dpToPx())
            outline.setRoundRect(rect, shadow.radius.dpToPx().toFloat())
        }
    }

    // Shadow colors are divided by the theme's shadow alpha so the final alpha matches the requested one
    outlineAmbientShadowColor = shadow.ambientColor.scaleAlphaRatio(1 / context.ambientShadowAlpha)
    outlineSpotShadowColor = shadow.spotColor.scaleAlphaRatio(1 / context.spotShadowAlpha)
}

/**
 * Shrinks the rect about its centre, so width 100 with scaleX 0.5 moves both sides in by 25,
 * leaving width 50.
 */
private fun Rect.scale(@FloatRange(from = -1.0, to = 1.0) scaleX: Float, @FloatRange(from = -1.0, to = 1.0) scaleY: Float) {
    val widthNew = width() * scaleX
    val heightNew = height() * scaleY

    val xShift = (width() - widthNew) / 2
    val yShift = (height() - heightNew) / 2

    set(
        (left + xShift).toInt(),
        (top + yShift).toInt(),
        (right - xShift).toInt(),
        (bottom - yShift).toInt()
    )
}

fun Context.getLargeShadow(): LsShadow {
    return LsShadow(
        30,
        1f,
        1f,
        0,
        12,
        Color.TRANSPARENT, // ambient shadow color
        ResourcesCompat.getColor(resources, R.color.default_shadow, theme).setAlphaRatio(.25f)
    )
}

/**
 * The large preset is raised to elevation 150 with only an ambient shadow, since spot color 0 is
 * transparent.
 */
fun Context.getLargeAmbientShadow(): LsShadow = getLargeShadow().copy(
    elevation = 150,
    ambientColor = ResourcesCompat.getColor(resources, R.color.default_shadow, theme).setAlphaRatio(.2f),
    spotColor = 0
)

fun Context.getMediumShadow(): LsShadow {
    return LsShadow(
        18,
        1f,
        0.95f,
        6,
        12,
        Color.TRANSPARENT, // ambient shadow color
        ResourcesCompat.getColor(resources, R.color.default_shadow, theme).setAlphaRatio(.19f)
    )
}

/**
 * The outline is half the background's width and 60% of its height, shifted down 2 dp.
 */
fun Context.getSmallShadow(): LsShadow {
    return LsShadow(
        10,
        0.5f,
        0.6f,
        2,
        12,
        Color.TRANSPARENT, // ambient shadow color
        ResourcesCompat.getColor(resources, R.color.default_shadow, theme).setAlphaRatio(.19f)
    )
}

/**
 * The large preset with its outline moved up 20 dp, so the shadow falls above the view.
 */
fun Context.getLargeOrAmbientShadow(): LsShadow {
    return getLargeShadow().copy(shiftY = -20)
}
