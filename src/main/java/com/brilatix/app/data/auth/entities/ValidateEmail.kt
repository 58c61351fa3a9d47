/*
 * Holds one required email string, serialised under the JSON key email.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateEmail(
	@field:Json(name = "email")
	val email: String
)
