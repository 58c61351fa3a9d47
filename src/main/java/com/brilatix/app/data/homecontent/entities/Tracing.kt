/*
 * Holds a version, start and end time strings, a duration and a nested Execution; each field is
 * nullable with a default, and the class is Serializable.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Tracing(
    @Json(name = "version")
    val version: Int? = 0,
    @Json(name = "startTime")
    val startTime: String? = "",
    @Json(name = "endTime")
    val endTime: String? = "",
    @Json(name = "duration")
    val duration: Long? = 0,
    @Json(name = "execution")
    val execution: Execution? = null
): Serializable
