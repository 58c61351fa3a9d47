/*
 * Holds the required context, device and mini-app sections of a JSON meta object.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
    @Json(name = "context") val context: Context,
    @Json(name = "device") val device: Device,
    @Json(name = "miniapp") val miniApp: MiniApp
)
