package com.brilatix.ixletra.data.entities.company

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A GeoJSON point: type is "Point" and coordinates holds longitude, then latitude.
 */
data class Coordinates(
    @Json(name = "type") val type: String? = null,
    @Json(name = "coordinates") val coordinates: List<Double>? = null
) : Serializable
