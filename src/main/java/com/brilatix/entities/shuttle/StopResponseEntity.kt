/*
 * Wraps the stop payload under the JSON key "data"; the null default lets that key be missing from
 * the JSON.
 */
package com.brilatix.entities.shuttle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StopResponseEntity(
    @Json(name = "data") val responseData: StopResponseDataEntity? = null,
) : Serializable
