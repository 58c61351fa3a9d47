/*
 * Holds a sign-up response read from JSON: the signed-up user, an access token, its expiry and a
 * refresh token, each nullable and without a default.
 */
package com.brilatix.app.data.jwt.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.app.data.signup.entities.SignUpAuthUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SignUpV2(
    @Json(name = "user")
    val user: SignUpAuthUser?,
    @Json(name = "token")
    val token: String?,
    @Json(name = "expires_in")
    val expiresIn: Long?,
    @Json(name = "refresh_token")
    val jwtV3RefreshToken: JwtV3RefreshToken?
) : Serializable
