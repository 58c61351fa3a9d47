/*
 * Holds the optional category list of the home screen, read from the "categories" key and left
 * null when that key is absent.
 */
package com.brilatix.app.data.homecontent.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class HomeScreenContent(
    @Json(name = "categories") val categories: List<CategoryData>? = null
) : Serializable
