/*
 * Holds the title, two descriptions and two image strings of a display block, read from the
 * snake_case JSON keys; every field is nullable and defaults to null.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DisplayInfo(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "description_1")
    val description1: String? = null,
    @Json(name = "description_2")
    val description2: String? = null,
    @Json(name = "image_1")
    val image1: String? = null,
    @Json(name = "image_2")
    val image2: String? = null
) : Serializable
