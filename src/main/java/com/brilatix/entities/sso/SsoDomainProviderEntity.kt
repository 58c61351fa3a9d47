/*
 * Serializable record pairing a domain with its OIDC and SAML provider lists; both lists and the
 * flag may be null.
 */
package com.brilatix.entities.sso

import java.io.Serializable

data class SsoDomainProviderEntity(
    val domain: String?,
    val transactionUuid: String?,
    val ssoRequired: Boolean?,
    val oidcProviders: List<OIDCProviderEntity>?,
    val samlProviders: List<SamlProviderEntity>?
) : Serializable
