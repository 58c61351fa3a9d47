/*
 * Holds a nullable refresh token and its expires_in value; Moshi maps the snake_case keys, and
 * Serializable allows Java serialization.
 */
package com.brilatix.app.data.jwt.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JwtV3RefreshToken(
    @Json(name = "token")
    val token: String?,

    @Json(name = "expires_in")
    val expiresIn: Long?,
) : Serializable
