/*
 * Serializable tracking event made of a type and a free-form property map. Both fields default to
 * null and map to snake_case JSON keys.
 */
package com.brilatix.app.data.track.entities.v1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrackEventV1(
    @Json(name = "event_type")
    val eventType: String? = null,

    @Json(name = "properties")
    val properties: Map<String, Any?>? = null
) : Serializable
