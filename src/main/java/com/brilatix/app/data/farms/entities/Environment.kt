/*
 * Moshi model of an environment's url and branch, both empty strings by default.
 */
package com.brilatix.app.data.farms.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Environment(
    @Json(name = "url") val url: String? = "",
    @Json(name = "branch") val branch: String? = ""
)
