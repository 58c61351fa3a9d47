/*
 * Moshi model of one tag as it appears in API JSON, with uuid and tag.
 */
package com.brilatix.app.data.richtext.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SanitizedTag(
    @Json(name = "uuid") val uuid: String? = "",
    @Json(name = "tag") val tag: String? = "",
) : Serializable
