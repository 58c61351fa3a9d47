/*
 * Outer JSON envelope whose data key holds the sanitized tag payload.
 */
package com.brilatix.app.data.richtext.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SanitizedTagResponse(
    @Json(name = "data") val data: SanitizedTagResponseData?,
) : Serializable
