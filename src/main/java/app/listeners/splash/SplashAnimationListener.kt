/*
 * Applies each animated value to the splash screen's bottom logo: width for code 0, height for
 * code 1, and alpha for any other code. Every access goes through unsafeBinding as a nullable
 * binding, so frames that arrive after the binding is gone are skipped. Size codes expect Int
 * values and the alpha code expects Float, so an animator of the wrong value type fails with
 * ClassCastException.
 */
package app.listeners.splash

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.brilatix.databinding.FragmentSplashV1Binding
import com.brilatix.modules.splash.v1.view.SplashV1Fragment

class SplashAnimationListener(private val fragment: SplashV1Fragment, private val action: Int) : ValueAnimator.AnimatorUpdateListener {

    companion object {
        private const val LOGO1_SIZE_UPDATE_ACTION = 0
        private const val LOGO2_SIZE_UPDATE_ACTION = 1
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (action) {
            LOGO1_SIZE_UPDATE_ACTION -> {
                // The layout params come from the same nullable chain; if it is null, the width
                // update and relayout both do nothing.
                val logoLayoutParams: ViewGroup.LayoutParams? = (fragment.unsafeBinding as FragmentSplashV1Binding?)?.splashBottomLogo?.layoutParams

                //Update Width
                logoLayoutParams?.width = valueAnimator.animatedValue as Int

                (fragment.unsafeBinding as FragmentSplashV1Binding?)?.splashBottomLogo?.requestLayout()
            }
            // Same steps as the width branch, but the value is written to height.
            LOGO2_SIZE_UPDATE_ACTION -> {
                val logoLayoutParams: ViewGroup.LayoutParams? = (fragment.unsafeBinding as FragmentSplashV1Binding?)?.splashBottomLogo?.layoutParams

                //Update height
                logoLayoutParams?.height = valueAnimator.animatedValue as Int

                (fragment.unsafeBinding as FragmentSplashV1Binding?)?.splashBottomLogo?.requestLayout()
            }
            //Update opacity
            else -> {
                (fragment.unsafeBinding as FragmentSplashV1Binding?)?.splashBottomLogo?.alpha = valueAnimator.animatedValue as Float
                (fragment.unsafeBinding as FragmentSplashV1Binding?)?.splashBottomLogo?.requestLayout()
            }
        }
    }
}
