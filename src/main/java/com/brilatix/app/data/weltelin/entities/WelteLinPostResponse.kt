/*
 * Moshi model for one page of posts with paging links and a total. Absent string keys default to
 * "", count to 0 and data to null.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WelteLinPostResponse(
    @Json(name = "data") val data: List<WelteLinPost>? = null,
    @Json(name = "current") val current: String? = "",
    @Json(name = "previous") val previous: String? = "",
    @Json(name = "next") val next: String? = "",
    @Json(name = "count") val count: Int? = 0,
) : Serializable
