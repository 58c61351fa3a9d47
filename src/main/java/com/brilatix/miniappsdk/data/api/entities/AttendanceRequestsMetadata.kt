/*
 * Carries the building capacity and the approved request count, both nullable Ints read from
 * snake_case JSON keys.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AttendanceRequestsMetadata(
    @Json(name = "building_capacity") val buildingCapacity: Int?,
    @Json(name = "approved_requests_count") val approvedRequestsCount: Int?
) : Serializable {
}
