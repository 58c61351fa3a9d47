package app.home.handlers

import android.animation.ValueAnimator
import android.view.View

/**
 * Animation value updater for home screen views.
 * kind=0: ValueAnimator<Float> y-translation of the child view in IxroTorBehavior.
 * Otherwise: ValueAnimator<Float> alpha + requestLayout for a HomeFragment view.
 */
class HomeAnimationListener(
    val view: View?,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // Kind 0 asserts a non-null view and throws on null, while other kinds skip a null
            // view. The animator must supply Float values.
            0 -> view!!.y = animation.animatedValue as Float
            else -> {
                view?.alpha = animation.animatedValue as Float
                view?.requestLayout()
            }
        }
    }
}
