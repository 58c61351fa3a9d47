/*
 * Holds the previous and next paging values of home screen content as nullable strings, each null
 * when its key is absent.
 */
package com.brilatix.app.data.homecontent.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class HomeScreenContentPaging(
    @Json(name = "previous") val previous: String? = null,
    @Json(name = "next") val next: String? = null
) : Serializable
