/*
 * Wraps the CategoryResponseData found under the JSON key data. It is null when that key is
 * absent.
 */
package com.brilatix.ixletra.data.entities.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryResponse(
    @Json(name = "data") val categoryResponseData: CategoryResponseData? = null
) : Serializable
