/*
 * Groups the user, building and app UUIDs with appver and appwl as JSON fields; all five are
 * required non-null strings.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Context(
    @Json(name = "user_uuid") val userUUID: String,
    @Json(name = "building_uuid") val buildingUUID: String,
    @Json(name = "app_uuid") val appUUID: String,
    @Json(name = "appver") val appver: String,
    @Json(name = "appwl") val appwl: String
)
