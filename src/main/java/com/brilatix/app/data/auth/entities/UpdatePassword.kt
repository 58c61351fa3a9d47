/*
 * Pairs the current password with the new one; both are required strings, read and written under
 * the keys password and new_password.
 */
package com.brilatix.app.data.auth.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class UpdatePassword(
    @Json(name = "password")
    val password: String,
    @Json(name = "new_password")
    val newPassword: String
)
