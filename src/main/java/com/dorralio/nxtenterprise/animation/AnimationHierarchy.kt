package com.dorralio.nxtenterprise.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import kotlin.math.roundToLong

class AnimationHierarchy private constructor(private val list: List<List<View>>) {

    class Builder {
        private val list: MutableList<List<View>> = mutableListOf()

        fun add(vararg views: View?): Builder {
            val collection = views.filterNotNull()
            // Empty levels are skipped because each level counts toward the timing split in
            // animate.
            if (collection.isNotEmpty()) {
                list += collection
            }

            return this
        }

        fun build(): AnimationHierarchy {
            return AnimationHierarchy(list)
        }
    }

    /**
     * Create a copy of this hierarchy that causes all views to start at once.
     */
    fun allAtOnce(): AnimationHierarchy {
        return AnimationHierarchy(listOf(list.flatten()))
    }

    /**
     * Create an animator set from this hierarchy following the given parameters.
     * @param duration The total duration of the animation, beginning from the beginning of the first level until the end of the last
     * @param delay The delay before the animation will begin.
     * @param staggerParameter A floating point number from 0 to 1. 0 means all levels of this hierarchy will start at the same time.
     * 1 means that the second level will start when the first level is finished, the third level will start as soon as the second ends, etc.
     * Anything between 0 and 1 represents a proportion based off of this range. So 0.5 would mean it's 50% of the way between animations. So
     * additional layers will begin halfway through previous layers.
     * @param viewToAnimator Converts each view to the animator that will be used to animate it.
     * @return The top-level animator set.
     */
    fun animate(duration: Long, delay: Long = 0, staggerParameter: Float, viewToAnimator: (View) -> Animator): Animator {
        val levelCount = this.list.size
        val animatorSet = AnimatorSet()

        // With no levels, this returns an empty set with no start delay.
        if (levelCount > 0) {
            // Each level gets the same length, chosen so that the last level ends at duration.
            // Example: 1000 ms, 3 levels, stagger 0.5 gives 1000 / (2 * 0.5 + 1) = 500 ms per
            // level. A stagger of 0 makes every level last the full duration.
            val eachDuration = (duration / ((levelCount - 1) * staggerParameter + 1)).roundToLong()
            // Offset between consecutive level starts. In the example, 500 * 0.5 = 250 ms, so
            // levels start at 0, 250 and 500 ms, and the last one ends at 1000 ms.
            val stagger = eachDuration * staggerParameter

            val levels = this.list.mapIndexed { index, viewsInLevel ->
                val levelSet = AnimatorSet()
                val individualAnimations = viewsInLevel.map { view ->
                    val animator = viewToAnimator(view)

                    animator.apply {
                        this.duration = eachDuration
                    }
                }

                levelSet.playTogether(individualAnimations)

                levelSet.apply {
                    startDelay = (index * stagger).roundToLong()
                }
            }

            animatorSet.playTogether(levels)
            // Level start delays are counted from the end of this outer delay.
            animatorSet.startDelay = delay
        }

        return animatorSet
    }

    /**
     * @return An AnimationHierarchy with the same structure as the current one but with the given filter applied to each level.
     */
    fun filter(f: (View) -> Boolean): AnimationHierarchy {
        // Levels emptied by the filter are kept, so they still take up a stagger slot in animate.
        return AnimationHierarchy(list.map { views -> views.filter(f) })
    }

    fun getAllViews(): List<View> {
        return this.list.flatten()
    }

    /**
     * Create a copy of this hierarchy that will cause each view to start on its own level, one after another.
     */
    fun oneAtATime(): AnimationHierarchy {
        return AnimationHierarchy(list.flatten().map { listOf(it) })
    }

    fun setAllViewVisibilities(visibility: Int) {
        list.flatten().forEach {
            // GONE views stay GONE, so layout is never changed for views that were hidden from it.
            it.visibility = when (it.visibility) {
                View.GONE -> View.GONE
                else -> visibility
            }
        }
    }

    /**
     * Create a copy of this hierarchy that will cause the last level to be animated first, and the first level to be animated last.
     */
    fun startFromBottom(): AnimationHierarchy {
        return AnimationHierarchy(list.reversed())
    }

    /**
     * @return An AnimationHierarchy with the same structure as the current one but with all non-visible views filtered out.
     */
    fun visibleOnly(): AnimationHierarchy {
        return filter { view -> view.visibility == View.VISIBLE }
    }
}
