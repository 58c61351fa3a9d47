/*
 * Holds one page of replies to a post: the reply list, previous and next values, and a count, with
 * defaults for any key missing from the JSON.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Suppress(
    "DataClassContainsFunctions",
    "EqualsOrHashCode",
)
@JsonClass(generateAdapter = true)
data class WelteLinPostRepliesResponse(
    @Json(name = "data")
    val data: List<WelteLinPostReply>? = null,
    @Json(name = "previous")
    val previous: String? = "",
    @Json(name = "next")
    val next: String? = "",
    @Json(name = "count")
    val count: Int? = 0,
) : Serializable
