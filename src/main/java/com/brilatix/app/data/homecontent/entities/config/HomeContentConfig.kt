/*
 * Models the home screen configuration as a header, loosely typed utility buttons and a list of
 * content entries, with empty defaults for absent keys.
 */
package com.brilatix.app.data.homecontent.entities.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomeContentConfig(
    @Json(name = "header") val header: String? = "",
    @Json(name = "utility-buttons") val utilityButtons: List<Any>? = emptyList(),
    @Json(name = "content") val content: List<ConfigContent>? = emptyList()
) : Serializable
