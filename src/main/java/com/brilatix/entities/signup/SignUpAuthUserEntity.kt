/*
 * Holds a signed-up user's profile and account fields as one Serializable value.
 */
package com.brilatix.entities.signup

import java.io.Serializable

/**
 * Every property is nullable, so callers must null-check each one, including id and confirmed.
 */
data class SignUpAuthUserEntity(
        val avatarUrl: String?,
        val confirmed: Boolean?,
        val createdAt: String?,
        val email: String?,
        val firstName: String?,
        val heroImageUrl: String?,
        val id: Long?,
        val lastName: String?,
        val password: String?,
        val signUpAppBrand: String?,
        val slug: String?,
        val test: Boolean?,
        val updatedAt: String?,
        val uuid: String?) : Serializable
