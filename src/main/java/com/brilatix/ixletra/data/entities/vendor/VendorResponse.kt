/*
 * Wraps the Vendor found under the JSON key "data", defaulting to null, and is marked
 * Serializable.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class VendorResponse (
    @Json(name = "data")
    val vendor: Vendor? = null
) : Serializable
