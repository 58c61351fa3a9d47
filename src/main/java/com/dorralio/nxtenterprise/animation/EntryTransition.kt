/*
 * Describes how views enter: Multiple groups transitions, None means no animation, and each Single
 * holds a nullable hierarchy, timing values and a transform for that hierarchy.
 */
package com.dorralio.nxtenterprise.animation

sealed class EntryTransition {
    class Multiple(vararg val transitions: EntryTransition) : EntryTransition()

    object None : EntryTransition()

    /**
     * The transform defaults to identity, so subclasses that pass none keep the hierarchy's levels
     * unchanged.
     */
    sealed class Single(
            val hierarchy: AnimationHierarchy?,
            val duration: Long,
            val delay: Long = 0L,
            val staggerParameter: Float = 0.3f,
            val hierarchyTransform: (AnimationHierarchy) -> AnimationHierarchy = { it }
    ) : EntryTransition() {
        // startFromBottom reverses level order, so the last level starts first.
        class AnimateDownAndIn(hierarchy: AnimationHierarchy? = null, duration: Long, delay: Long = 0, staggerParameter: Float = 0.3f) : Single(hierarchy, duration, delay, staggerParameter, AnimationHierarchy::startFromBottom)
        // allAtOnce merges all levels into one, making the stagger delay zero.
        class SlideInFromRight(hierarchy: AnimationHierarchy? = null, duration: Long, delay: Long = 0, staggerParameter: Float = 0.3f) : Single(hierarchy, duration, delay, staggerParameter, AnimationHierarchy::allAtOnce)
        class SlideInFromLeft(hierarchy: AnimationHierarchy? = null, duration: Long, delay: Long = 0, staggerParameter: Float = 0.3f) : Single(hierarchy, duration, delay, staggerParameter, AnimationHierarchy::allAtOnce)
        class SlideUpFromBottom(hierarchy: AnimationHierarchy? = null, duration: Long, delay: Long = 0, val useOriginalYTranslation: Boolean = false, staggerParameter: Float = 0.3f) : Single(hierarchy, duration, delay, staggerParameter)
    }
}
