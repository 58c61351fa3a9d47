/*
 * Carries the UI and access-credential settings found under ui_metadata, read from snake_case JSON
 * keys. It is Serializable, because Java serialization of the enclosing response needs its nested
 * metadata to be serializable too.
 */
package com.brilatix.app.data.macmanager.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MobileAccessCredentialingMetadata(
    @Json(name = "onboarding_flow_type") val onboardingFlowType: OnboardingFlowType? = null,
    @Json(name = "request_credentials_message") val noCredentialsMessage: String? = null,
    @Json(name = "show_request_access_button") val showRequestAccessButton: Boolean? = false,
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "server_name") val serverName: String? = null,
    @Json(name = "config_name") val configName: String? = null,
    @Json(name = "site_name") val siteName: String? = null,
    @Json(name = "base_url") val baseUrl: String? = null,
    @Json(name = "origo_uuid") val origoUuid: String? = null,
    @Json(name = "application_id") val applicationId: String? = null,
    @Json(name = "card_image_url") val cardImageUrl: String? = null,
): Serializable
