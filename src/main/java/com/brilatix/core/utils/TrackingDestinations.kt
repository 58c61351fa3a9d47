package com.brilatix.core.utils

/**
 * Where analytics events go. The v1 track endpoint is the only destination the repositories name.
 */
object TrackingDestinations {
    const val DESTINATION_HELIX_V1 = "helix_v1"
}
