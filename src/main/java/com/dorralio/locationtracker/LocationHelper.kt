/*
 * Chooses the most recent location whose reported accuracy is under the given limit.
 */
package com.dorralio.locationtracker

import android.location.Location

class LocationHelper {
    companion object {
        fun filterLocationsByAccuracy(maxDistanceFilter: Long, locations: List<Location>): Location {
            val sorted = locations.sortedByDescending { it.time }
            // With no match, it falls back to the input list's last element, and an empty list
            // throws.
            return sorted.firstOrNull {
                it.hasAccuracy() && it.accuracy < maxDistanceFilter
            } ?: locations[locations.size - 1]
        }
    }
}
