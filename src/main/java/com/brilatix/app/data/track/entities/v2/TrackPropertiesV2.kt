/*
 * Models a properties payload as one flat set of optional fields. Any subset of keys can be
 * present, and the rest stay null. Moshi's generated adapter maps each Kotlin property to the JSON
 * key given in its @Json annotation. Those keys mix snake_case and camelCase, so renaming a
 * property leaves the wire format unchanged. The nested "content" object goes through
 * TrackPropertiesContentV2's own adapter.
 */
package com.brilatix.app.data.track.entities.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A missing key decodes to the constructor default of null instead of failing. When writing, Moshi
 * by default leaves out null fields. The three timestamps are Long, so their JSON numbers must fit
 * in 64 bits.
 */
@JsonClass(generateAdapter = true)
data class TrackPropertiesV2(

	@Json(name = "screen")
	val screen: String? = null,

	@Json(name = "sessionInitiator")
	val sessionInitiator: String? = null,

	@Json(name = "content")
	val content: TrackPropertiesContentV2? = null,

	@Json(name = "page_view_uuid")
	val pageViewUuid: String? = null,

	@Json(name = "ordered_array_of_company_uuid")
	val orderedArrayOfCompanyUuid: List<String?>? = null,

	@Json(name = "company_uuid")
	val companyUuid: String? = null,

	@Json(name = "prior_page_view_uuid")
	val priorPageViewUuid: String? = null,

	@Json(name = "door_opened")
	val doorOpened: String? = null,

	@Json(name = "error_type")
	val errorType: String? = null,

	@Json(name = "scanning_type")
	val scanningType: String? = null,

	@Json(name = "scan_timestamp")
	val scanTimestamp: Long? = null,

	@Json(name = "connection_start_timestamp")
	val connectionStartTimestamp: Long? = null,

	@Json(name = "connection_end_timestamp")
	val connectionEndTimestamp: Long? = null,

	@Json(name = "onboarding_type")
	val onboardingType: String? = null,

	@Json(name = "provider")
	val provider: String? = null,

	@Json(name = "credential_id")
	val credentialId: String? = null,

	@Json(name = "utility_button_uuid")
	val utilityButtonUuid: String? = null,

	@Json(name = "app_instance_config_uuid")
	val appInstanceConfigUuid: String? = null,

	@Json(name = "vertical")
	val vertical: String? = null,

	@Json(name = "content_uuid")
	val contentUuid: String? = null,

	@Json(name = "cta_url")
	val ctaUrl: String? = null,

	@Json(name = "cta_type")
	val ctaType: String? = null,

	@Json(name = "cta_button_label")
	val ctaButtonLabel: String? = null

) : Serializable
