/*
 * Holds an access token, its expires_in value and a nested refresh token, all nullable, mapped
 * from snake_case JSON keys.
 */
package com.brilatix.app.data.jwt.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JwtV3Token(
    @Json(name = "token")
    val token: String?,

    @Json(name = "expires_in")
    val expiresIn: Long?,

    @Json(name = "refresh_token")
    val jwtV3RefreshToken: JwtV3RefreshToken?
) : Serializable
