/*
 * A CardView whose corner radius is reset to half its shorter side on each layout, so a 100x40
 * view gets 20 px rounded ends.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import kotlin.math.min

class RoundedCardView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    radius = min(height, width) / 2f
    super.onLayout(changed, left, top, right, bottom)
  }

}
