/*
 * Moshi-mapped credential record in which only id has no default. When absent, the string fields
 * default to empty strings and isSuspend defaults to null. partNumberFriendlyName reads a JSON key
 * spelled with a lowercase n.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Credential(
    @Json(name = "id")
    val id: Long,
    @Json(name = "partNumber")
    val partNumber: String? = "",
    @Json(name = "partnumberFriendlyName")
    val partNumberFriendlyName: String? = "",
    @Json(name = "cardNumber")
    val cardNumber: String? = "",
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "credentialType")
    val credentialType: String? = "",
    @Json(name = "isSuspend")
    val isSuspend: Boolean? = null,
) : Serializable
