/*
 * Holds one OIDC provider record as read from or written to JSON. All ten properties are nullable
 * and default to null, so any subset of keys may be absent. It is Serializable, so instances can
 * pass through Java serialization.
 */
package com.brilatix.app.data.sso.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class OIDCProvider(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "redirect_uri") val redirect_uri: String? = null,
    @Json(name = "issuer") val issuer: String? = null,
    @Json(name = "client_id") val client_id: String? = null,
    @Json(name = "client_secret") val client_secret: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "callback_uri") val callbackUri: String? = null
) : Serializable
