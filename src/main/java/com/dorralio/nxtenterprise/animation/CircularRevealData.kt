/*
 * Holds a circular reveal's center, radii and duration; reversed swaps the radii to run it
 * backwards.
 */
package com.dorralio.nxtenterprise.animation

data class CircularRevealData(
        val centerX: Int,
        val centerY: Int,
        val startRadius: Float,
        val endRadius: Float,
        val duration: Long
) {
    fun reversed(): CircularRevealData {
        return this.copy(startRadius = endRadius, endRadius = startRadius)
    }
}
