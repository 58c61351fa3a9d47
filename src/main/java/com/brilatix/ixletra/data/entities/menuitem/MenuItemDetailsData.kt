package com.brilatix.ixletra.data.entities.menuitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The response for a menu item request, contains the menu item and a checksum string
 */
@JsonClass(generateAdapter = true)
data class MenuItemDetailsData(
    @Json(name = "item")
    val menuItem: MenuItem? = null,
    @Json(name = "checksum")
    val checksum: String? = null
) : Serializable
