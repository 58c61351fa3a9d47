/*
 * Holds one menu entry read from JSON, with @Json mapping the snake_case keys. Every property is
 * nullable and defaults to null, so objects missing any key still deserialize.
 */
package com.brilatix.ixletra.data.entities.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MenuItem(
    @Json(name = "id") val id: String? = null,
    @Json(name = "parent_ids") val parentIds: List<String>? = null,
    @Json(name = "display_order") val displayOrder: Int? = null,
    @Json(name = "display_info") val displayInfo: MenuItemDisplayInfo? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "price") val price: Int? = null
) : Serializable
