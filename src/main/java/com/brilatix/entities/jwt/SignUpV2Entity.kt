/*
 * Carries the same token, expiry and refresh token fields as LoginV2Entity, but with a sign-up
 * user entity instead.
 */
package com.brilatix.entities.jwt

import com.brilatix.entities.signup.SignUpAuthUserEntity
import java.io.Serializable

data class SignUpV2Entity(
    val user: SignUpAuthUserEntity?,
    val token: String?,
    val expiresIn: Long?,
    val refreshToken: JwtV3RefreshTokenEntity?
) : Serializable
