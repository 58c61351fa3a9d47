/*
 * Holds the category list and checksum string from the data object, and each is null when its key
 * is missing.
 */
package com.brilatix.ixletra.data.entities.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryResponseData(
    @Json(name = "categories") val categories: List<Category>? = null,
    @Json(name = "checksum") val checksum: String? = null
) : Serializable
