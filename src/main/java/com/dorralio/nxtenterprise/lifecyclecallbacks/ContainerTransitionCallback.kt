package com.dorralio.nxtenterprise.lifecyclecallbacks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.Transition
import com.google.android.material.transition.MaterialContainerTransform

/**
 * A Fragment LifecycleCallback class with a MaterialContainerTransform built in.
 *
 * Every fragment whose view gets created receives a copy of the transform as its shared
 * element enter and return transitions, using the given durations.
 */
class ContainerTransitionCallback(
    private val enterTransitionDuration: Long = TRANSITION_SPEED_NORMAL,
    private val exitTransitionDuration: Long = TRANSITION_SPEED_SHORT,
) : FragmentManager.FragmentLifecycleCallbacks() {
    companion object {
        const val TRANSITION_SPEED_NORMAL = 400L
        const val TRANSITION_SPEED_SHORT = 350L
    }

    /**
     * Template only. Fragments always get clones of it, never this instance.
     */
    private val transform = MaterialContainerTransform()

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        // Each fragment gets its own clone, so setting its duration leaves the template and other
        // fragments' transitions unchanged.
        f.sharedElementEnterTransition = transform.clone().apply { duration = enterTransitionDuration }
        f.sharedElementReturnTransition = transform.clone().apply { duration = exitTransitionDuration }
    }
}
