/*
 * Holds one order line as parsed from JSON. @Json ties each property to a snake_case key, and
 * every property defaults to null, so missing keys are tolerated. @JsonClass asks Moshi's code
 * generation for the adapter defined alongside it.
 */
package com.brilatix.ixletra.data.entities.order

import com.brilatix.ixletra.data.entities.vendor.DisplayInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderItem(

    @Json(name = "id") val id: Long? = null,

    @Json(name = "order_item_id") val orderItemId: Long? = null,

    @Json(name = "parent_ids") val parentIds: List<Any?>? = null,

    @Json(name = "display_order") val displayOrder: Int? = null,

    @Json(name = "display_info") val displayInfo: DisplayInfo? = null,

    @Json(name = "status") val status: String? = null,

    @Json(name = "price") val price: Int? = null,

    @Json(name = "quantity") val quantity: Int? = null,

    @Json(name = "addons") val addons: List<Any?>? = null,

    @Json(name = "addon_groups") val addonGroups: Any? = null
) : Serializable
