/*
 * Request body with one optional text, sent as the JSON key body; when it is left out, the value
 * is null.
 */
package com.brilatix.app.data.weltelin.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class WelteLinCreatePostReplyBody(
    @Json(name = "body") val body: String? = null
) : Serializable
