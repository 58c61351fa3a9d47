/*
 * Envelope whose non-null `data` field holds the payload under the JSON "data" key.
 */
package com.brilatix.app.data.buildings.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildingData(
    @Json(name = "data")
    val data: Data
)
