/*
 * Wraps the session payload read from the JSON data key, or null when that key is missing.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SessionResponse(
    @Json(name = "data")
    val sessionData: SessionData? = null,
) : Serializable
