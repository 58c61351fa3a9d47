/*
 * Moshi body with an integer code and an email; because code is an Int, a code typed as 0123 is
 * sent as 123.
 */
package com.brilatix.app.data.forgotpassword.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ValidateCodeRequest (
    @Json(name = "code")
    val code: Int,
    @Json(name = "email")
    val email: String,
): Serializable
