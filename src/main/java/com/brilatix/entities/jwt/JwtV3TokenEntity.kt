/*
 * Holds an access token, its expiry and a nested refresh token entity, all nullable.
 */
package com.brilatix.entities.jwt

import java.io.Serializable

data class JwtV3TokenEntity(
    val token: String?,
    val expiresIn: Long?,
    val refreshToken: JwtV3RefreshTokenEntity?
) : Serializable
