/*
 * Holds claim data read from JSON: two counts, a status and a claimable flag, all nullable and
 * null when their key is absent.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ClaimsDetails(
    @Json(name = "count")
    val count: Int? = null,
    @Json(name = "user_count")
    val userCount: Int? = null,
    @Json(name = "status")
    val status: ClaimableStatus? = null,
    @Json(name = "is_claimable")
    val isClaimable: Boolean? = null
) : Serializable
