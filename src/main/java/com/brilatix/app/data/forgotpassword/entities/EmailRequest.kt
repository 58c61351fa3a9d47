/*
 * Moshi request body carrying a single email under the JSON key email.
 */
package com.brilatix.app.data.forgotpassword.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class EmailRequest (
    @Json(name = "email")
    val email: String,
): Serializable
