/*
 * Holds the login response: an optional user, an access token, its expires_in value and a refresh
 * token object. Every field is nullable, so a partial response still parses.
 */
package com.brilatix.app.data.jwt.entities

import com.brilatix.app.data.auth.entities.UserAuth
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LoginV2(
    @Json(name = "user")
    val user: UserAuth?,
    @Json(name = "token")
    val token: String?,
    @Json(name = "expires_in")
    val expiresIn: Long?,
    @Json(name = "refresh_token")
    val jwtV3RefreshToken: JwtV3RefreshToken?,
) : Serializable
