/*
 * Serializable wrapper for the update-blocker response that maps the JSON "data" object; a missing
 * key leaves data null.
 */
package com.brilatix.app.data.updateblocker.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class UpdateBlockerData(
    @Json(name = "data")
    val data: UpdateBlockerWhitelabels? = null
) : Serializable
