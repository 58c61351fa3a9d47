/*
 * Holds one MAC integration entry read from JSON. Every field is nullable with a null default, so
 * an absent key and an explicit null give the same value. It is Serializable, as is its nested
 * metadata type.
 */
package com.brilatix.app.data.macmanager.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MACImplementationResponse(
    @Json(name = "enabled") val enabled: Int? = null,
    @Json(name = "integration_name") val integrationName: String? = null,
    @Json(name = "app_name") val appName: String? = null,
    @Json(name = "app_key") val appKey: String? = null,
    @Json(name = "app_uuid") val appUuid: String? = null,
    @Json(name = "instance_uuid") val instanceUuid: String? = null,
    @Json(name = "ui_metadata") val uiMetadata: MobileAccessCredentialingMetadata? = null,
): Serializable
