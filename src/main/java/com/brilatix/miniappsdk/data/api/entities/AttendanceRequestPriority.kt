/*
 * Holds one attendance request priority as read from JSON, where every field may be absent or
 * null; instances are Java-serializable.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AttendanceRequestPriority(
    @Json(name = "id") val id: Long?,
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "name") val name: String?
) : Serializable
