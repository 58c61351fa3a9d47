/*
 * Marks app startup as finished in Embrace once the animation this listener is attached to ends,
 * after looking up the holder's ixroTor view's coordinator behavior.
 */
package com.brilatix.modules.home.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import io.embrace.android.embracesdk.Embrace

class InitialScrollAnimatorListener(private val holder: HomeFragmentViewHolder) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        (holder.ixroTor?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior?.let { behavior ->
            behavior as? IxroTorBehavior
        }
        // Runs on every end of the attached animation, so attaching the listener again reports the
        // end of startup again.
        Embrace.getInstance().endAppStartup()
    }

}
