/*
 * Pairs a bounding box, given by southwest and northeast corners, with a featured point,
 * converting to and from Google Maps LatLngBounds and LatLng.
 */
package com.dorralio.nxtenterprise.location

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

data class LocationWithRect(
    val southwest: Location,
    val northeast: Location,
    val featuredLocation: Location
) {

    /**
     * Built anew on each read, so it reflects the current corners.
     */
    val latLngBounds: LatLngBounds get() {
        return LatLngBounds(southwest.toLatLng(), northeast.toLatLng())
    }

    companion object {
        fun fromGoogleModels(latLngBounds: LatLngBounds, latLng: LatLng): LocationWithRect {
            return LocationWithRect(
                Location.from(latLngBounds.southwest), Location.from(latLngBounds.northeast), Location.from(
                    latLng
                )
            )
        }
    }

}
