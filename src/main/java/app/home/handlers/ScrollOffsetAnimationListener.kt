/*
 * Feeds each animated Int into the behavior's overlayTop, so the scrolling content overlaps the
 * app bar by that many pixels, then reapplies behavior and params to the holder's scroll view.
 */
package app.home.handlers

import android.animation.ValueAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.brilatix.modules.home.view.HomeFragmentViewHolder

/**
 * Applies the animated overlay top to the scrolling behavior and the NestedScrollView layout params.
 */
class ScrollOffsetAnimationListener(
    val scrollingViewBehavior: AppBarLayout.ScrollingViewBehavior,
    val scrollableParams: CoordinatorLayout.LayoutParams,
    val holder: HomeFragmentViewHolder
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, or this cast throws.
        scrollingViewBehavior.overlayTop = animation.animatedValue as Int
        scrollableParams.behavior = scrollingViewBehavior
        holder.scrollView?.let {
            // Reassigning the params and requesting layout applies the new overlap; skipped when
            // scrollView is null.
            it.layoutParams = scrollableParams
            it.requestLayout()
        }
    }
}
