/*
 * A RelativeLayout that, when constructed, fills itself from the top shadow layout, sets the
 * shadow background drawable and raises itself by the default elevation.
 */
package com.brilatix.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.brilatix.core.R

class TopShadowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_top_shadow, this)
        setBackgroundResource(R.drawable.bg_view_top_shadow)
        elevation = resources.getDimension(R.dimen.default_elevation)
    }
}
