/*
 * Wraps an optional Session from the JSON key session; also Serializable.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SessionData(@Json(name = "session") val session: Session? = null) : Serializable
