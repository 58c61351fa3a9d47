/*
 * Moshi model of a farm's url and description, both empty strings by default; it is Serializable
 * for Java serialization.
 */
package com.brilatix.app.data.farms.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Farm(
    @Json(name = "url") val url: String? = "",
    @Json(name = "description") val description: String? = ""
) : Serializable
