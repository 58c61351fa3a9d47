/*
 * Carries the sign-up fields as JSON-mapped properties, every one optional: the eight identity and
 * building fields default to null, while isTermAccepted and isEmailAccepted default to true, so
 * SignUpRequest(email = e, password = p) already marks both as accepted.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SignUpRequest(
    @Json(name = "email") val email: String? = null,
    @Json(name = "password") val password: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "building_id") val buildingId: Long? = null,
    @Json(name = "building_uuid") val buildingUuid: String? = null,
    @Json(name = "user_type_id") val userTypeId: Int? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
    @Json(name = "is_term_accepted") val isTermAccepted: Boolean? = true,
    @Json(name = "is_email_accepted") val isEmailAccepted: Boolean? = true
) : Serializable
