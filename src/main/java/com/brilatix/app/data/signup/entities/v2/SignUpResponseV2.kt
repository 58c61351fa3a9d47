/*
 * Holds the decoded sign-up response: six required boolean flags and an optional creator source.
 * Each field is mapped to its snake_case JSON key. Serializable lets instances go through Java
 * serialization.
 */
package com.brilatix.app.data.signup.entities.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SignUpResponseV2(
    @Json(name = "confirmed") val confirmed: Boolean,
    @Json(name = "deactivated") val deactivated: Boolean,
    @Json(name = "email") val email: Boolean,
    @Json(name = "first_name") val firstName: Boolean,
    @Json(name = "last_name") val lastName: Boolean,
    @Json(name = "terms_accepted") val termsAccepted: Boolean,
    @Json(name = "created_by") val createdBy: UserCreator?
) : Serializable
