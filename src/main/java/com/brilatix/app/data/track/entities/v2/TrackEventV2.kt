/*
 * Serializable version-2 tracking event holding nine nullable strings, a nullable Long timestamp
 * and a nested TrackPropertiesV2. Every field defaults to null.
 */
package com.brilatix.app.data.track.entities.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * The JSON key names match the Kotlin property names, so these keys are camelCase, unlike the
 * snake_case event_type of version 1.
 */
@JsonClass(generateAdapter = true)
data class TrackEventV2(
    @Json(name = "type")
    val type: String? = null,

    @Json(name = "appUuid")
    val appUuid: String? = null,

    @Json(name = "userUuid")
    val userUuid: String? = null,

    @Json(name = "buildingUuid")
    val buildingUuid: String? = null,

    @Json(name = "eventType")
    val eventType: String? = null,

    @Json(name = "userAgent")
    val userAgent: String? = null,

    @Json(name = "timestamp")
    val timestamp: Long? = null,

    @Json(name = "appId")
    val appId: String? = null,

    @Json(name = "appVersion")
    val appVersion: String? = null,

    @Json(name = "appBrand")
    val appBrand: String? = null,

    @Json(name = "properties")
    val properties: TrackPropertiesV2? = null
) : Serializable
