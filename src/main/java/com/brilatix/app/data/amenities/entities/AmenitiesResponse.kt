/*
 * One page of amenities mapped by Moshi. All four fields are nullable and default to null when the
 * JSON omits them.
 */
package com.brilatix.app.data.amenities.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AmenitiesResponse(
    @Json(name = "data") val data: DataAmenities? = null,
    @Json(name = "total") val total: Int? = null,
    @Json(name = "count") val count: Int? = null,
    @Json(name = "paging") val paging: AmenityPaging? = null,
): Serializable
