/*
 * Holds one request envelope of six non-null fields, which Moshi reads and writes through
 * MiniAppRequestBodyJsonAdapter under the JSON keys given in each @Json annotation.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniAppRequestBody(@Json(name = "command") val command: MiniAppCommand,
                                       @Json(name = "timestamp") val timestamp: String,
                                       @Json(name = "ver") val ver: String,
                                       @Json(name = "transaction") val transaction: String,
                                       @Json(name = "meta") val meta: Meta,
                                       @Json(name = "headers") val headers: Map<String, String>)
