/*
 * Moshi body for completing a reset: an integer code, the email and the new password, the last
 * written under the key new_password.
 */
package com.brilatix.app.data.forgotpassword.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ForgotPasswordRequest (
    @Json(name = "code")
    val code: Int,
    @Json(name = "email")
    val email: String,
    @Json(name = "new_password")
    val newPassword: String,
): Serializable
