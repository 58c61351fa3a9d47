/*
 * Pairs a refresh token string with its expiry value; both may be null.
 */
package com.brilatix.entities.jwt

import java.io.Serializable

data class JwtV3RefreshTokenEntity(
    val token: String?,
    val expiresIn: Long?
) : Serializable
