/*
 * Carries a single nullable order identifier read from the order_id key, null when the key is
 * absent.
 */
package com.brilatix.ixletra.data.entities.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderIdData(
    @Json(name = "order_id")
    val orderId: String? = null,
) : Serializable
