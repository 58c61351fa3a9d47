/*
 * Models an error body with a status code, timestamp text, path text and a nested Message object,
 * all nullable and defaulting to null.
 */
package com.brilatix.app.data.userinfo.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class PasswordHasBeenUsedError(
    @Json(name = "statusCode")
    val statusCode: Int? = null,
    @Json(name = "timestamp")
    val timestamp: String? = null,
    @Json(name = "path")
    val path: String? = null,
    @Json(name = "message")
    val message: Message? = null
)
