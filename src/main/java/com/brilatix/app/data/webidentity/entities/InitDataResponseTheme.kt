/*
 * Holds a theme read from JSON: two primary strings, a font color string and a FontsHolder, each
 * optional, with a default used when its key is absent.
 */
package com.brilatix.app.data.webidentity.entities

import com.brilatix.app.data.theme.entities.FontsHolder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitDataResponseTheme(
    @Json(name = "primary1")
    val primary1: String? = null,
    @Json(name = "primary2")
    val primary2: String? = null,
    @Json(name = "primary_font_color")
    val primaryFontColor: String? = "",
    @Json(name = "font")
    val font: FontsHolder? = null
)
