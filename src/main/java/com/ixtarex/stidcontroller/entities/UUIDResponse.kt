/*
 * Moshi's generated adapter reads the JSON keys "UUID" and "ServerName", and instances are
 * Serializable.
 */
package com.ixtarex.stidcontroller.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UUIDResponse(
    @Json(name = "UUID") val uuid: String,
    @Json(name = "ServerName") val serverName: String
) : Serializable
