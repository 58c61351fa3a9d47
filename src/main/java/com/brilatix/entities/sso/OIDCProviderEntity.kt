/*
 * Serializable settings for one OIDC identity provider; every field is nullable without defaults,
 * so callers must handle absent values.
 */
package com.brilatix.entities.sso

import java.io.Serializable

data class OIDCProviderEntity(
    val id: Int?,
    val uuid: String?,
    val name: String?,
    val redirect_uri: String?,
    val issuer: String?,
    val client_id: String?,
    val client_secret: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val callbackUri: String?
) : Serializable
