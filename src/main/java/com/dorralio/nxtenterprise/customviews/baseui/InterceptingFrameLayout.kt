package com.dorralio.nxtenterprise.customviews.baseui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/*
* a frame layout that keeps all touch events from its children
 */
class InterceptingFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This returns true from the first ACTION_DOWN on, so this layout's own onTouchEvent handles
     * the whole gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercepting every touch event keeps it from reaching
        // the child views.
        return true
    }
}
