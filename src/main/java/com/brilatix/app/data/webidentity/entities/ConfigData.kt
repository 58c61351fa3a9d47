/*
 * Holds web view config. Every field is nullable and defaults to null, so any key missing from the
 * JSON simply leaves that field null.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigData(
    @Json(name = "app_name") val appName: String? = null,
    @Json(name = "default_header") val defaultHeader: DefaultHeader? = null,
    @Json(name = "default_footer") val defaultFooter: DefaultFooter? = null
)
