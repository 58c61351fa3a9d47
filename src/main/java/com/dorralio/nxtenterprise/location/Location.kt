/*
 * A latitude and longitude pair that Moshi serializes through a generated adapter, with
 * conversions from Maps LatLng and android.location.Location and back to LatLng.
 */
package com.dorralio.nxtenterprise.location

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass
import kotlin.random.Random

@JsonClass(generateAdapter = true)
data class Location (
    val latitude: Double,
    val longitude: Double
) {
    companion object {
        fun from(latLng: LatLng) = Location(latLng.latitude, latLng.longitude)
        fun from(location: android.location.Location) =
            Location(location.latitude, location.longitude)
        /**
         * Latitude falls in [-90, 90) and longitude in [-180, 180); a draw of 0.5 gives 0 for
         * both.
         */
        fun getRandom() =
            Location(Random.nextDouble() * 180 - 90, Random.nextDouble() * 360 - 180)
    }

    fun toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }
}
