/*
 * Bundles a user auth entity with a token, its expiry and a nested refresh token; every field may
 * be null.
 */
package com.brilatix.entities.jwt

import com.brilatix.entities.auth.UserAuthEntity
import java.io.Serializable

data class LoginV2Entity(
    val user: UserAuthEntity?,
    val token: String?,
    val expiresIn: Long?,
    val refreshToken: JwtV3RefreshTokenEntity?
) : Serializable
