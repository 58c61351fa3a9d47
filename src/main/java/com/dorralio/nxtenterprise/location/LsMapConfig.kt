package com.dorralio.nxtenterprise.location

data class LsMapConfig(val userDotVisible: Boolean, val pinVisible: Boolean, val defaultZoom: Float, val isGesturable: Boolean) {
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
