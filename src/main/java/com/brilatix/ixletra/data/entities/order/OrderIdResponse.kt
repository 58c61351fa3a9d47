/*
 * Wraps OrderIdData under the JSON key data, leaving it null when that key is missing.
 */
package com.brilatix.ixletra.data.entities.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderIdResponse(
    @Json(name = "data")
    val orderIdData: OrderIdData? = null,
) : Serializable
