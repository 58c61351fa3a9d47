/*
 * Pairs a category with a checksum string. Both are nullable and default to null when their keys
 * are absent.
 */
package com.brilatix.ixletra.data.entities.menu

import com.brilatix.ixletra.data.entities.category.Category
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MenuItemResponseData(
    @Json(name = "category") val category: Category? = null,
    @Json(name = "checksum") val checksum: String? = null
) : Serializable
