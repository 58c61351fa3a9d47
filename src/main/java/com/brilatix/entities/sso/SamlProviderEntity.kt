/*
 * Serializable settings for one SAML identity provider, all nullable strings with no defaults, so
 * each must be passed explicitly.
 */
package com.brilatix.entities.sso

import java.io.Serializable

data class SamlProviderEntity(
    val uuid: String?,
    val name: String?,
    val idpEntityId: String?,
    val singleSignonService: String?,
    val singleSignoutService: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val issuerId: String?,
    val relayState: String?,
    val callbackUri: String?
) : Serializable
