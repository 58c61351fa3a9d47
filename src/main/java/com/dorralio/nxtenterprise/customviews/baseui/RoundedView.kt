/*
 * An open FrameLayout that rounds its background to half its shorter side, recomputing the radius
 * on each layout and reapplying the background. Gradients get the radius on every corner, and
 * solid color drawables are swapped for an equivalent gradient that can carry corner radii. Any
 * other drawable is used as given.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.min

open class RoundedView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

  var radius: Float = 0f
    private set

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    radius = min(height, width) / 2f
    // Reassigning the background runs setBackground again with the new radius.
    background = background
    super.onLayout(changed, left, top, right, bottom)
  }

  override fun setBackground(background: Drawable?) {
    val backgroundGradient = (background as? GradientDrawable)?.apply {
      cornerRadii = (0 until 8).map { radius }.toFloatArray()
    } ?: (background as? ColorDrawable)?.let {
      GradientDrawable(
          GradientDrawable.Orientation.TOP_BOTTOM,
          intArrayOf(it.color, it.color)
      ).apply {
        cornerRadii = (0 until 8).map { radius }.toFloatArray()
      }
    }

    super.setBackground(backgroundGradient ?: background)
  }
}
