/*
 * Holds optional office figures, building capacity and approved request count, mapped from
 * snake_case JSON keys; both fields default to null.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OfficeMetadata(
    @Json(name = "building_capacity")
    val buildingCapacity: Int? = null,
    @Json(name = "approved_requests_count")
    val approvedRequestsCount: Int? = null
) : Serializable
