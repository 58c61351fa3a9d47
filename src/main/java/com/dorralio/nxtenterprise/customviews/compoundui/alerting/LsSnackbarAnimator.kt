/*
 * Slides the snackbar content vertically, using the delay and duration in milliseconds supplied by
 * BaseTransientBottomBar.
 */
package com.dorralio.nxtenterprise.customviews.compoundui.alerting

import com.google.android.material.snackbar.ContentViewCallback

internal class LsSnackbarAnimator(val view: LsSnackbarView) : ContentViewCallback {

    override fun animateContentIn(delay: Int, duration: Int) {
        // Starts one view height below its resting place, for example 120 px lower, and animates
        // back to 0.
        view.translationY = view.height.toFloat()
        view.animate()
                .translationY(0f)
                .setDuration(duration.toLong())
                .setStartDelay(delay.toLong())
                .start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        view.animate()
                .translationY(view.height.toFloat())
                .setDuration(duration.toLong())
                .setStartDelay(delay.toLong())
                .start()
    }

}
