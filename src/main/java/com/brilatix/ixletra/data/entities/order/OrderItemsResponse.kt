/*
 * Wraps the order items payload found under the JSON key data; a missing key leaves it null.
 */
package com.brilatix.ixletra.data.entities.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderItemsResponse(
    @Json(name = "data")
    val data: OrderItemsData? = null
) : Serializable
