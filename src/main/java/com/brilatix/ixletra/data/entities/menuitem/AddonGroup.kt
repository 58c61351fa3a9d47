/*
 * Holds an add-on group decoded from JSON, including its list of Addon items, and converts it to
 * an AddonGroupEntity. Several fields are typed Any?, so whatever JSON shape arrives for them is
 * kept as decoded.
 */
package com.brilatix.ixletra.data.entities.menuitem

import com.brilatix.ixletra.entities.menuitem.AddonGroupEntity

import com.brilatix.ixletra.data.entities.MenuStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AddonGroup(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "display_order") val displayOrder: Any? = null,
    @Json(name = "display_info") val displayInfo: DisplayInfo? = null,
    @Json(name = "status") val status: MenuStatus? = null,
    @Json(name = "min_selections") val minSelections: Int? = null,
    @Json(name = "max_selections") val maxSelections: Int? = null,
    @Json(name = "required") val required: Boolean? = null,
    @Json(name = "order_types") val orderTypes: Any? = null,
    @Json(name = "addons") val addons: List<Addon>? = null,
    @Json(name = "addon_groups") val addonGroups: Any? = null
): Serializable {

    /**
     * Nested Addon items are converted one by one in their original order, and a null list stays
     * null. The Any? fields displayOrder, orderTypes and addonGroups are handed over as the same
     * objects without conversion.
     */
    fun toEntity() = AddonGroupEntity(
        id = id,
        displayOrder = displayOrder,
        displayInfo = displayInfo?.toEntity(),
        status = status,
        minSelections = minSelections,
        maxSelections = maxSelections,
        required = required,
        orderTypes = orderTypes,
        addons = addons?.map { it.toEntity() },
        addonGroups = addonGroups
    )
}
