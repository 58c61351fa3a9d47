/*
 * Wraps an optional UniversalContent under the JSON key content, defaulting to null.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UniversalContentData(
    @Json(name = "content")
    val content: UniversalContent? = null
)
