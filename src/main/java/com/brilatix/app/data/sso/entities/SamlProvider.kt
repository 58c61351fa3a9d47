/*
 * Holds one SAML identity provider record as exchanged in JSON. It has ten nullable String
 * properties that default to null, so any key may be missing. Each @Json name pins the snake_case
 * key independently of the Kotlin property name, and Serializable allows Java serialization.
 */
package com.brilatix.app.data.sso.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SamlProvider(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "idp_entity_id") val idpEntityId: String? = null,
    @Json(name = "single_signon_service") val singleSignonService: String? = null,
    @Json(name = "single_signout_service") val singleSignoutService: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "issuer_id") val issuerId: String? = null,
    @Json(name = "relay_state") val relayState: String? = null,
    @Json(name = "callback_uri") val callbackUri: String? = null,
) : Serializable
