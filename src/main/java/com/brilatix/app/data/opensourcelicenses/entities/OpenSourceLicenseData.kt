/*
 * Holds a single license name and its URL as read from JSON; both are optional and default to
 * null.
 */
package com.brilatix.app.data.opensourcelicenses.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
internal data class OpenSourceLicenseData(
    @Json(name = "license") val license: String? = null,
    @Json(name = "license_url") val licenseUrl: String? = null
) : Serializable
