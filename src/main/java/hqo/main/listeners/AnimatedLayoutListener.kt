/*
 * Drives a layout property from each frame of an integer ValueAnimator: kind 0 sets the
 * MainFragment content layout's height, and every other kind sets a Toolbar's top margin.
 */
package hqo.main.listeners

import android.animation.ValueAnimator
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment

class AnimatedLayoutListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                (target as MainFragment).viewHolder?.contentLayout?.layoutParams?.height = valueAnimator.animatedValue as Int
                // Changing the height field in place does not lay the view out again, so
                // requestLayout is needed for each new frame's height to show.
                target.viewHolder?.contentLayout?.requestLayout()
            }
            else -> {
                (target as Toolbar).layoutParams =
                    (target.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = valueAnimator.animatedValue as Int
                    }
            }
        }
    }
}
