/*
 * Wraps an optional session token from the JSON key token; Serializable.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Session(@Json(name = "token") val token: String? = null) : Serializable
