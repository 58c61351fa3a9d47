/*
 * Carries an item's ids, addons, parent ids, price, display info and quantity; every property is
 * nullable and defaults to null, so any subset of keys can be read or sent.
 */
package com.brilatix.ixletra.data.entities.order

import com.brilatix.ixletra.data.entities.menuitem.Addon
import com.brilatix.ixletra.data.entities.menuitem.DisplayInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi resolves this annotation to AddItemBodyJsonAdapter in the same package.
 */
@JsonClass(generateAdapter = true)
data class AddItemBody(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "order_id")
    val orderId: String? = null,

    @Json(name = "company_id")
    val companyId: String? = null,

    @Json(name = "addons")
    val addons: List<Addon>? = null,

    @Json(name = "parent_ids")
    val parentIds: List<String>? = null,

    @Json(name = "price")
    val price: Int? = null,

    @Json(name = "display_info")
    val displayInfo: DisplayInfo? = null,

    @Json(name = "order_item_id")
    val orderItemId: Any? = null,

    @Json(name = "quantity")
    val quantity: Int? = null

) : Serializable
