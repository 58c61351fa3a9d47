/*
 * Wraps an optional NotificationsCountData under the JSON key data; it is null when absent, and
 * the class is Java-Serializable.
 */
package com.brilatix.app.data.userinfo.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class NotificationsCount(
    @Json(name = "data")
    val data: NotificationsCountData? = null
) : Serializable
