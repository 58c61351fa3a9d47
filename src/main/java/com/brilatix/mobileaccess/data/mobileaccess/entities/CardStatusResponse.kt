/*
 * Wraps one optional data object read from JSON; a missing data field leaves it null.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CardStatusResponse(
    @Json(name = "data")
    val data: Data? = null,
) : Serializable
