/*
 * Holds one entry of the home content configuration for Moshi; each field takes its declared
 * default only when its JSON key is absent.
 */
package com.brilatix.app.data.homecontent.entities.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ConfigContent(
    @Json(name = "name") val name: ConfigContentName? = ConfigContentName.NONE,
    @Json(name = "endpoint") val endpoint: String? = "",
    @Json(name = "categories") val categories: String? = "",
    @Json(name = "content") val content: String? = ""
) : Serializable
