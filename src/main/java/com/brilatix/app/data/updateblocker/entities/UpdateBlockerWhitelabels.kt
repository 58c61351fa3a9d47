/*
 * Serializable holder for the "whitelabels" JSON array of UpdateBlockerWhitelabel entries; it is
 * null, not empty, when the key is missing.
 */
package com.brilatix.app.data.updateblocker.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class UpdateBlockerWhitelabels(
    @Json(name = "whitelabels")
    val whitelabels: List<UpdateBlockerWhitelabel>? = null
) : Serializable
