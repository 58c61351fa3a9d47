package com.brilatix.core.ui.components

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * A [ViewOutlineProvider] that rounds only the corners of the chosen [RoundedArea].
 *
 * The opposite edge of the outline is pushed beyond the view by the corner radius,
 * so the corners on that side fall outside the view and stay square.
 */
class CustomViewOutlineProvider(
    private val roundedArea: RoundedArea,
    private val radius: Int,
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // DEFAULT extends neither edge, so all four corners are rounded.
        val extendedTop =
            when (roundedArea) {
                RoundedArea.BOTTOM -> radius
                else -> 0
            }

        val extendedBottom =
            when (roundedArea) {
                RoundedArea.TOP -> radius
                else -> 0
            }

        // Example: height 100, radius 16, TOP: the rect spans 0..116, so the bottom corners fall
        // below the view and stay square.
        outline.setRoundRect(
            0,
            -extendedTop,
            view.width,
            view.height + extendedBottom,
            radius.toFloat(),
        )
    }

    /** Specifies which corners are rounded. */
    enum class RoundedArea {
        /** Round the top corners only. */
        TOP,

        /** Round the bottom corners only. */
        BOTTOM,

        /** Round all corners. */
        DEFAULT,
    }
}
