/*
 * A Moshi-serializable invitation record whose fields are all nullable; id defaults to null and
 * the three strings default to empty.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserInvitations(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "invitationCode") val invitationCode: String? = "",
    @Json(name = "email") val email: String? = "",
    @Json(name = "expiration") val expiration: String? = "",
) : Serializable
