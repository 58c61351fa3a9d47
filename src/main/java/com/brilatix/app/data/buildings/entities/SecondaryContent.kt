/*
 * Building's nested content, whose three fields default to empty strings when their keys are
 * absent.
 */
package com.brilatix.app.data.buildings.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SecondaryContent (
    @Json(name = "image_url") val imageUrl: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "uuid") val uuid: String? = ""
): Serializable
