/*
 * Holds a response body with one nullable data property, which defaults to null. Moshi reads and
 * writes it through HomeContentResponseJsonAdapter.
 */
package com.brilatix.app.data.homecontent.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class HomeContentResponse(
    @Json(name = "data") val data: HomeContentData? = null
): Serializable
