/*
 * A ConstraintLayout whose background is rounded to half its shorter side. onLayout recomputes the
 * radius and then reassigns the background so setBackground runs again with it. Gradients get the
 * radius on all corners, solid colors are rebuilt through withRoundedCornersPx, and any other
 * drawable passes through unchanged.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorralio.nxtenterprise.customviews.withRoundedCornersPx
import kotlin.math.min

class RoundedConstraintLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

  var radius: Float = 0f
    private set

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    radius = min(height, width) / 2f
    // Assigning the background to itself routes it back through setBackground, so it picks up the
    // radius just computed.
    background = background
    super.onLayout(changed, left, top, right, bottom)
  }

  override fun setBackground(background: Drawable?) {
    val newBackground = (background as? GradientDrawable)?.apply {
      // Eight values give an x and a y radius for each of the four corners.
      cornerRadii = (0 until 8).map { radius }.toFloatArray()
    } ?: (background as? ColorDrawable)?.color?.withRoundedCornersPx(radius)

    super.setBackground(newBackground ?: background)
  }
}
