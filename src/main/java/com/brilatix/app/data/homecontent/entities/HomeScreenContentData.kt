/*
 * Wraps home screen content: the nested content, a total and a count, and paging values. Each is
 * nullable and defaults to null when its key is missing.
 */
package com.brilatix.app.data.homecontent.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class HomeScreenContentData(
    @Json(name = "data") val data: HomeScreenContent? = null,
    @Json(name = "total") val total: Int? = null,
    @Json(name = "count") val count: Int? = null,
    @Json(name = "paging") val paging: HomeScreenContentPaging? = null
) : Serializable
