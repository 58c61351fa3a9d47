package com.dorralio.nxtenterprise.location

data class LsMapConfig(
    val userDotVisible: Boolean,
    val pinVisible: Boolean,
    val defaultZoom: Float,
    val isGesturable: Boolean,
    /** The camera follows the user's location updates. */
    val followsUser: Boolean = true,
    /** The map was centered on the user by the center button. */
    val centerOnUser: Boolean = false,
    /** The map is shown expanded (full size). */
    val expanded: Boolean = false
) {
    companion object {
        /**
         * Shows no user dot, no pin and no gestures, at zoom 0.
         */
        val default = LsMapConfig(false, false, 0f, false)

        /**
         * User dot at zoom 16, but no pin and no gestures.
         */
        val enabledGoogleMap = LsMapConfig(true, false, 16f, false)
    }
}
