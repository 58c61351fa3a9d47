/*
 * Closes the set of exit animations to three singleton cases.
 */
package com.dorralio.nxtenterprise.animation

/**
 * Screen animation types
 *
 */
sealed class ExitTransition {
    object SlideOutToLeft : ExitTransition()
    object SlideOutToRight : ExitTransition()
    object AnimateUpAndOut : ExitTransition()
}
