/*
 * Holds an SSO authentication response. The email, uuid and token default to null when absent,
 * while the expiry and refresh token have no default and must always be passed.
 */
package com.brilatix.app.data.jwt.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SsoAuthenticateV2(
    @Json(name = "email")
    val email: String? = null,

    @Json(name = "uuid")
    val uuid: String? = null,
    @Json(name = "token")
    val token: String? = null,
    @Json(name = "expires_in")
    val expiresIn: Long?,
    @Json(name = "refresh_token")
    val jwtV3RefreshToken: JwtV3RefreshToken?
) : Serializable
