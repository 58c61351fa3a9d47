/*
 * Groups the optional heading, title and body fonts; each one is null when it is not given.
 */
package com.brilatix.app.data.theme.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FontsHolder(
    @Json(name = "heading") val header: Font? = null,
    @Json(name = "title") val title: Font? = null,
    @Json(name = "body") val body: Font? = null,
) : Serializable
