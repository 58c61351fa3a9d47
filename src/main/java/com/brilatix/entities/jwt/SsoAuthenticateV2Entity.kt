/*
 * Holds an email and uuid alongside a token, its expiry and a nested refresh token, all nullable.
 */
package com.brilatix.entities.jwt

import java.io.Serializable

data class SsoAuthenticateV2Entity(
    val email: String?,
    val uuid: String?,
    val token: String?,
    val expiresIn: Long?,
    val refreshToken: JwtV3RefreshTokenEntity?
) : Serializable
