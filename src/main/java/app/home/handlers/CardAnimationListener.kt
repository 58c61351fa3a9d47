package app.home.handlers

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView
import com.brilatix.modules.home.view.HomeFragmentViewHolder

/**
 * Animation value updater for home screen animations.
 * kind=0: ValueAnimator<Int> card background color of the HomeFragment cache banner.
 * Otherwise: ValueAnimator<Int> height of the HomeFragmentViewHolder app bar.
 */
class CardAnimationListener(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // Kind 0 requires a CardView target and Int colour values. Any other kind requires a
            // HomeFragmentViewHolder.
            0 -> (target as CardView).setCardBackgroundColor(animation.animatedValue as Int)
            else -> (target as HomeFragmentViewHolder).appBarLayout.let { appBar ->
                appBar?.layoutParams?.let { params ->
                    params.height = animation.animatedValue as Int
                }
                // The height is written into the existing params, so a relayout is requested. A
                // null app bar or null params is skipped silently.
                appBar?.requestLayout()
            }
        }
    }
}
