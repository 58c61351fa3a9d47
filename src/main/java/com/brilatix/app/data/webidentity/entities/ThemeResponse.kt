/*
 * Theme values parsed from JSON: two primary entries, a primary font colour and nested font data.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each field defaults to null, so absent keys still parse.
 */
@JsonClass(generateAdapter = true)
data class ThemeResponse(
    @Json(name = "primary1")
    val primary1: String? = null,
    @Json(name = "primary2")
    val primary2: String? = null,
    @Json(name = "primary_font_color")
    val primaryFontColor: String? = null,
    @Json(name = "font")
    val font: FontsHolderResponse? = null,
)
