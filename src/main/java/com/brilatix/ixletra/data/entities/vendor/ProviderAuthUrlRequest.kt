/*
 * Carries a vertical, an owner type, an owner UUID and a redirect URL as nullable strings, each
 * mapped to its snake_case JSON key for serialization.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProviderAuthUrlRequest(
    @Json(name = "vertical")
    val vertical: String? = null,
    @Json(name = "owner_type")
    val ownerType: String? = null,
    @Json(name = "owner_uuid")
    val ownerUuid: String? = null,
    @Json(name = "redirect_url")
    val redirectUrl: String? = null
) : Serializable
