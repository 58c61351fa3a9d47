/*
 * Holds one font's source URL and family name; both are nullable and default to empty strings.
 */
package com.brilatix.app.data.theme.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Font(
    @Json(name = "url") val url: String? = "",
    @Json(name = "font_family") val fontFamily: String? = ""
) : Serializable
