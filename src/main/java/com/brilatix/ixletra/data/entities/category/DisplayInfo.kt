/*
 * Holds a category's title and two untyped image values from JSON, and toEntity copies all three
 * unchanged into a DisplayInfoEntity.
 */
package com.brilatix.ixletra.data.entities.category

import com.brilatix.ixletra.entities.category.DisplayInfoEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DisplayInfo(
    @Json(name = "title") val title: String? = null,
    @Json(name = "image_1") val image1: Any? = null,
    @Json(name = "image_2") val image2: Any? = null
) : Serializable {

    fun toEntity() = DisplayInfoEntity(title = title, image1 = image1, image2 = image2)
}
