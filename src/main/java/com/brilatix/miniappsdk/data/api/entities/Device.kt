/*
 * Describes a device as six required, non-null string fields, such as make and osver, each mapped
 * to a JSON key of the same name.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Device(
    @Json(name = "carrier") val carrier: String,
    @Json(name = "make") val make: String,
    @Json(name = "model") val model: String,
    @Json(name = "ver") val ver: String,
    @Json(name = "os") val os: String,
    @Json(name = "osver") val osver: String
)
