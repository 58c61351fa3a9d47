/*
 * Holds the optional title, two descriptions and two image strings of a menu entry, each
 * defaulting to null, mapped from snake_case JSON keys and convertible to the entity type.
 */
package com.brilatix.ixletra.data.entities.menuitem

import com.brilatix.ixletra.entities.menuitem.DisplayInfoEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Texts and images shown for a menu entry, as returned from the backend
 */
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
) : Serializable {
    /**
     * Copies all five fields unchanged into the entity; nulls carry over as they are.
     */
    fun toEntity(): DisplayInfoEntity {
        return DisplayInfoEntity(title = title, description1 = description1, description2 = description2, image1 = image1, image2 = image2)
    }
}
