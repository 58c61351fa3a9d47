/*
 * Models a menu item from the backend, with string ids, optional display info, status and price,
 * an addons value of unspecified type and a list of addon groups; toEntity maps it to the domain
 * entity.
 */
package com.brilatix.ixletra.data.entities.menuitem

import com.brilatix.ixletra.data.entities.MenuStatus
import com.brilatix.ixletra.entities.menuitem.MenuItemEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The object returned from the backend for a menu item
 */
@JsonClass(generateAdapter = true)
data class MenuItem(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "parent_ids")
    val parentIds: List<String>? = null,
    @Json(name = "display_order")
    val displayOrder: Int? = null,
    @Json(name = "display_info")
    val displayInfo: DisplayInfo? = null,
    @Json(name = "status")
    val status: MenuStatus? = null,
    @Json(name = "price")
    val price: Int? = null,
    @Json(name = "addons")
    val addons: Any? = null,
    @Json(name = "addon_groups")
    val addonGroups: List<AddonGroup>? = null
) : Serializable {
    /**
     * displayInfo and each addon group are converted through their own toEntity, addons passes
     * through untyped, and the other fields are copied. A null displayInfo or addonGroups stays
     * null rather than becoming empty.
     */
    fun toEntity(): MenuItemEntity {
        return MenuItemEntity(
            id = id, parentIds = parentIds, displayOrder = displayOrder,
            displayInfo = displayInfo?.toEntity(), status = status,
            price = price, addons = addons, addonGroups = addonGroups?.map { it.toEntity() })
    }
}
