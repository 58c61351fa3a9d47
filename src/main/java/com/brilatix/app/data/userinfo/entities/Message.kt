/*
 * Holds a status code, message text and error text read from JSON keys of the same names, each
 * defaulting to null when absent.
 */
package com.brilatix.app.data.userinfo.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class Message(
    @Json(name = "statusCode")
    val statusCode: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "error")
    val error: String? = null
)
