/*
 * Email request body with to, body and subject strings; each one defaults to an empty string when
 * left out, though null is still allowed.
 */
package com.brilatix.app.data.weltelin.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class WelteLinEmailBody(
    @Json(name = "to") val to: String? = "",
    @Json(name = "body") val body: String? = "",
    @Json(name = "subject") val subject: String? = ""
) : Serializable
