/*
 * Wraps an optional stop under the JSON key "stop"; the null default lets that key be missing from
 * the JSON.
 */
package com.brilatix.entities.shuttle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StopResponseDataEntity(
    @Json(name = "stop") val stop: StopEntity? = null,
) : Serializable
