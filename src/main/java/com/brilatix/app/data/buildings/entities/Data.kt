/*
 * Wraps the list found under a JSON object's buildings key.
 */
package com.brilatix.app.data.buildings.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "buildings") val buildings: List<Building>
)
