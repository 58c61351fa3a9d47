/*
 * Holds a domain's SSO settings parsed from JSON, including lists of OIDC and SAML providers.
 * toEntity copies each field across and maps each provider list element by element into
 * SsoDomainProviderEntity.
 */
package com.brilatix.app.data.sso.entities

import com.brilatix.entities.sso.OIDCProviderEntity
import com.brilatix.entities.sso.SamlProviderEntity
import com.brilatix.entities.sso.SsoDomainProviderEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SsoDomainProvider(
    @Json(name = "domain") val domain: String? = null,
    @Json(name = "transaction_uuid") val transactionUuid: String? = null,
    @Json(name = "sso_required") val ssoRequired: Boolean? = null,
    @Json(name = "oidc_providers") val oidcProviders: List<OIDCProvider>? = null,
    @Json(name = "saml_providers") val samlProviders: List<SamlProvider>? = null
) : Serializable {

    /**
     * Nothing is validated here, so null fields from the JSON pass straight into the entity.
     */
    fun toEntity(): SsoDomainProviderEntity {
        // With ?.map, a missing oidc_providers list stays null, while an empty list maps to an
        // empty list.
        val oidcProvidersEntity = oidcProviders?.map {
            OIDCProviderEntity(
                id = it.id, uuid = it.uuid,
                name = it.name, redirect_uri = it.redirect_uri,
                issuer = it.issuer, client_id = it.client_id, client_secret = it.client_secret,
                createdAt = it.createdAt, updatedAt = it.updatedAt,
                callbackUri = it.callbackUri
            )
        }

        // SAML providers map the same way but carry a different field set, such as entity id,
        // sign-on and sign-out services and relay state.
        val samlProvidersEntity = samlProviders?.map {
            SamlProviderEntity(
                uuid = it.uuid, name = it.name, idpEntityId = it.idpEntityId,
                singleSignonService = it.singleSignonService,
                singleSignoutService = it.singleSignoutService,
                createdAt = it.createdAt, updatedAt = it.updatedAt,
                issuerId = it.issuerId, relayState = it.relayState,
                callbackUri = it.callbackUri
            )
        }

        // ssoRequired stays nullable, so entity users must handle null as well as true and false.
        return SsoDomainProviderEntity(
            domain = domain, transactionUuid = transactionUuid,
            ssoRequired = ssoRequired, oidcProviders = oidcProvidersEntity,
            samlProviders = samlProvidersEntity
        )
    }
}
