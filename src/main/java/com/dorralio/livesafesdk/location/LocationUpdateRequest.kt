/*
 * Request body with a latitude, a longitude and a reason code. Moshi generates its adapter, and
 * the reason defaults to scheduled (1).
 */
package com.dorralio.livesafesdk.location

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationUpdateRequest(
        val latitude: Double,
        val longitude: Double,
        val locationUpdateReason: Int = LOCATION_UPDATE_REASON_SCHEDULED) {

    companion object {
        const val LOCATION_UPDATE_REASON_UNDEFINED = 0
        const val LOCATION_UPDATE_REASON_SCHEDULED = 1
        const val LOCATION_UPDATE_REASON_TRIGGERED = 2
    }
}
