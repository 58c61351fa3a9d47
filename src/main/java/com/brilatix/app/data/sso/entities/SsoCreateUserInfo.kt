/*
 * Holds optional user details read from or written as snake_case JSON keys such as first_name and
 * is_term_accepted; every field defaults to null.
 */
package com.brilatix.app.data.sso.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates the adapter at build time, and Serializable requires every field type to stay
 * serializable too.
 */
@JsonClass(generateAdapter = true)
data class SsoCreateUserInfo(
    @Json(name = "email") val email: String? = null,
    @Json(name = "building_uuid") val buildingUuid: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "is_term_accepted") val termsAccepted: Boolean? = null,
    @Json(name = "is_email_accepted") val emailAccepted: Boolean? = null
) : Serializable
