/*
 * Describes one attendance term read from JSON: its text, a type string and an is_required flag,
 * each of which may be null; instances are Java-serializable.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AttendanceTerm(
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "is_required") val is_required: Boolean?,
    @Json(name = "type") val type: String?
) : Serializable
