/*
 * Wraps a stop reply whose payload sits under the "data" key, and is null when that key is
 * missing.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StopResponse(

    @Json(name = "data")
    val responseData: StopResponseData? = null

) : Serializable
