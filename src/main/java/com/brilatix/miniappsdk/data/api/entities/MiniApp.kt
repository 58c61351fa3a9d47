/*
 * Pairs the required JSON keys mapp and mappver as two non-null strings.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniApp(
    @Json(name = "mapp") val mapp: String,
    @Json(name = "mappver") val mappver: String
)
