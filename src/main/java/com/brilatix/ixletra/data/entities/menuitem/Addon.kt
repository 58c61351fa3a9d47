/*
 * Holds one add-on as decoded from JSON and converts it to an AddonEntity. Every field is nullable
 * and defaults to null, so missing keys simply leave nulls.
 */
package com.brilatix.ixletra.data.entities.menuitem

import com.brilatix.ixletra.entities.menuitem.AddonEntity

import com.brilatix.ixletra.data.entities.MenuStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Addon(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "parent_ids") val parentIds: List<Long>? = null,
    @Json(name = "display_order") val displayOrder: Int? = null,
    @Json(name = "display_info") val displayInfo: DisplayInfo? = null,
    @Json(name = "status") val status: MenuStatus? = null,
    @Json(name = "price") val price: Int? = null,
    @Json(name = "quantity") val quantity: Int? = null,
): Serializable {

    /**
     * Fields are copied one to one; only displayInfo needs its own conversion, and a null
     * displayInfo stays null.
     */
    fun toEntity() = AddonEntity(
        id = id,
        parentIds = parentIds,
        displayOrder = displayOrder,
        displayInfo = displayInfo?.toEntity(),
        status = status,
        price = price,
        quantity = quantity
    )
}
