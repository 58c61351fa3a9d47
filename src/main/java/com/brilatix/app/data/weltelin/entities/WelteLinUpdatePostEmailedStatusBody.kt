/*
 * Request body with a single post_uuid key; its "" default applies only when the key is absent
 * from the JSON.
 */
package com.brilatix.app.data.weltelin.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class WelteLinUpdatePostEmailedStatusBody(
    @Json(name = "post_uuid")
    val postUuid: String? = ""
) : Serializable
