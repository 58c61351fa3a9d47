/*
 * Models one category as parsed from JSON, with every property nullable and defaulting to null,
 * and converts it into a CategoryEntity through toEntity.
 */
package com.brilatix.ixletra.data.entities.category

import com.brilatix.ixletra.entities.category.CategoryEntity
import com.brilatix.ixletra.data.entities.MenuStatus
import com.brilatix.ixletra.data.entities.menuitem.MenuItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "id") val id: String? = null,
    @Json(name = "display_order" ) val displayOrder: Int? = null,
    @Json(name = "display_info") val displayInfo: DisplayInfo? = null,
    @Json(name = "status") val status: MenuStatus? = null,
    @Json(name = "order_types") val orderTypes: Any? = null,
    @Json(name = "categories") val categories: Any? = null,
    @Json(name = "items") val menuItems: List<MenuItem>? = null

) : Serializable {

    /**
     * Nested display info and each menu item are converted through their own toEntity, while the
     * other values, including the untyped orderTypes and categories, pass through unchanged. A
     * null item list stays null.
     */
    fun toEntity() = CategoryEntity(
        id = id,
        displayOrder = displayOrder,
        displayInfo = displayInfo?.toEntity(),
        status = status,
        orderTypes = orderTypes,
        categories = categories,
        menuItems = menuItems?.map { it.toEntity() }
    )
}
