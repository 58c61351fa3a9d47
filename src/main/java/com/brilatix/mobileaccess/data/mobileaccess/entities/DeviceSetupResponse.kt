/*
 * Holds an id of any JSON type, four strings that default to "" when their keys are missing, and
 * an optional nested Credential.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeviceSetupResponse(
    @Json(name = "id")
    val id: Any?,
    @Json(name = "invitationCode")
    val invitationCode: String? = "",
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "createdDate")
    val createdDate: String? = "",
    @Json(name = "expirationDate")
    val expirationDate: String? = "",
    @Json(name = "credential")
    val credential: Credential? = null
) : Serializable
