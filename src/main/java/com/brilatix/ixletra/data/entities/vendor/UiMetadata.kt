/*
 * Holds the authorization links and timeout nested inside a UI metadata response, all nullable,
 * and maps them to UiMetadataEntity.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.brilatix.ixletra.entities.vendor.UiMetadataEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UiMetadata(
    @Json(name = "helix_auth_link")
    val helixAuthLink: String? = null,
    @Json(name = "success_auth_url")
    val successAuthUrl: String? = null,
    @Json(name = "timeout")
    val timeout: Int? = null,
) : Serializable {

    /**
     * Copies the three values unchanged, so nulls from the JSON reach the entity as nulls.
     */
    fun toEntity() = UiMetadataEntity(
        helixAuthLink = helixAuthLink,
        successAuthUrl = successAuthUrl,
        timeout = timeout
    )
}
