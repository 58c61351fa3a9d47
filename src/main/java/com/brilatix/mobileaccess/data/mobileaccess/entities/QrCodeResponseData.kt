/*
 * Holds value, type, expires_at and metadata from a QR code response; all four are nullable and
 * default to null, so any of them may be missing from the JSON.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class QrCodeResponseData(
    @Json(name = "value")
    val value: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "expires_at")
    val expiresAt: Long? = null,
    @Json(name = "metadata")
    val metadata: AccessMetadata? = null,
): Serializable
