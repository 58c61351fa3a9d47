/*
 * Wraps an optional UniversalContentData under the JSON key data, defaulting to null when absent.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UniversalContentResponse(
    @Json(name = "data")
    val data: UniversalContentData? = null
)
