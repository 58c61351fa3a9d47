/*
 * Pairs an optional token with an optional user read from JSON keys "token" and "user"; neither
 * parameter has a default.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SignUpAuth(
    @param:Json(name = "token")
    val token: String?,
    @param:Json(name = "user")
    val user: SignUpAuthUser?
) : Serializable
