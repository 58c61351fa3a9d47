@file:JvmName("CircularRevealDataKt")

package com.dorralio.nxtenterprise.animation

import android.animation.TimeInterpolator
import android.view.View
import android.view.ViewAnimationUtils
import com.dorralio.nxtenterprise.customviews.onAnimationEnd
import com.dorralio.nxtenterprise.customviews.onAnimationStart

/**
 * Circularly reveals this view according to the given data.
 */
fun View.performCircularReveal(
        data: CircularRevealData,
        interpolator: TimeInterpolator? = null,
        onStart: View.() -> Unit = {},
        onEnd: View.() -> Unit = {}
) {
    // Inside apply, `this` is the animator, so keep a reference to the view.
    @Suppress("LocalVariableName")
    val _view = this
    ViewAnimationUtils.createCircularReveal(this, data.centerX, data.centerY, data.startRadius, data.endRadius).apply {
        duration = data.duration
        // With no interpolator given, the animator's default interpolator is kept.
        if (interpolator != null) {
            this.interpolator = interpolator
        }

        // Listeners are added before start() so that the start callback fires. They receive the
        // view, not the animator.
        onAnimationStart { onStart(_view) }
        onAnimationEnd { onEnd(_view) }
    }.start()
}
