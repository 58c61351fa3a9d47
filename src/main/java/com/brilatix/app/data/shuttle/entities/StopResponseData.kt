/*
 * Holds the optional stop object found under the JSON key "stop", which defaults to null when the
 * key is absent.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StopResponseData(
    @Json(name = "stop")
    val stop: Stop? = null
) : Serializable
