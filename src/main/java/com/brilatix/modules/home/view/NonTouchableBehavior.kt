/*
 * App bar behavior that reports every touch on the app bar as handled.
 */
package com.brilatix.modules.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class NonTouchableBehavior @JvmOverloads constructor(
        context: Context? = null,
        attrs: AttributeSet? = null
): AppBarLayout.Behavior(context, attrs) {

        /**
         * Returning true without calling super consumes the event and skips the base behavior's
         * touch handling.
         */
        override fun onTouchEvent(
                parent: CoordinatorLayout,
                child: AppBarLayout,
                ev: MotionEvent
        ) = true
}
