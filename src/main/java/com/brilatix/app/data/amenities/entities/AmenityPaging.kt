/*
 * Holds the optional previous and next paging strings, each defaulting to null when its JSON key
 * is absent.
 */
package com.brilatix.app.data.amenities.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AmenityPaging(
    @Json(name = "previous")
    val previous: String? = null,

    @Json(name = "next")
    val next: String? = null
) : Serializable
