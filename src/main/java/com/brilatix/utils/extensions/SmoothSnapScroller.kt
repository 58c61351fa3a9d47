/*
 * Smooth scroller that aligns its target by one snap preference, set at construction, on both
 * horizontal and vertical axes.
 */
package com.brilatix.utils.extensions

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SmoothSnapScroller(
    private val snapPosition: Int,
    context: Context
) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int {
        return snapPosition
    }

    override fun getVerticalSnapPreference(): Int {
        return snapPosition
    }
}
