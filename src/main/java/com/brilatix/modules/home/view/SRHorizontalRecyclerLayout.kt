/*
 * Makes the pull-to-refresh container give up horizontal gestures. The x position is saved at each
 * press, and any move whose horizontal distance from that point exceeds the system touch slop is
 * not intercepted. Every other event falls through to the normal SwipeRefreshLayout handling.
 */
package com.brilatix.modules.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

// Lets horizontal drags past the touch slop reach child views instead of being intercepted
class SRHorizontalRecyclerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * The x of the latest ACTION_DOWN. Moves are measured against this point, not against the
     * previous move.
     */
    private var prevX = 0f

    @SuppressLint("Recycle")
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    prevX = event.x
                }

                MotionEvent.ACTION_MOVE -> {
                    val eventX = event.x
                    val xDiff = abs(eventX - prevX)
                    if (xDiff > touchSlop) {
                        return false
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
