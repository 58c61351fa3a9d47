/*
 * Holds a menu entry's title, description and two image references. All four are nullable with
 * null defaults, so absent keys are tolerated.
 */
package com.brilatix.ixletra.data.entities.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MenuItemDisplayInfo(
    @Json(name = "title") val title: String? = null,
    @Json(name = "description_1") val description1: String? = null,
    @Json(name = "image_1") val image1: String? = null,
    @Json(name = "image_2") val image2: String? = null
) : Serializable
