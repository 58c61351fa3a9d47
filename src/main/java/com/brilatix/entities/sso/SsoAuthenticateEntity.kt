/*
 * Serializable email, uuid and token triple, each nullable and passed explicitly.
 */
package com.brilatix.entities.sso

import java.io.Serializable

data class SsoAuthenticateEntity(
    val email: String?,
    val uuid: String?,
    val token: String?
) : Serializable
