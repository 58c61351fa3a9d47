/*
 * Wraps the "data" array of UserInvitations; the list is null when the key is absent.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MACInvitationResponse (
    @Json(name = "data") val data: List<UserInvitations>? = null
) : Serializable
