/*
 * Holds a single notification count from the JSON key count, defaulting to zero when the key is
 * absent.
 */
package com.brilatix.app.data.userinfo.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class NotificationsCountData(
    @Json(name = "count")
    val count: Int = 0
) : Serializable
