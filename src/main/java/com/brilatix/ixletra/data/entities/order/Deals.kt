/*
 * Holds a total discount and a list of offers of unspecified shape, both nullable and null by
 * default.
 */
package com.brilatix.ixletra.data.entities.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Deals(

    @Json(name = "total_discount")
    val totalDiscount: Int? = null,

    @Json(name = "offers")
    val offers: List<Any>? = null

) : Serializable
