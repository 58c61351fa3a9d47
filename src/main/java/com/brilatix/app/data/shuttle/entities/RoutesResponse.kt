/*
 * Top-level routes reply: holds whatever object arrives under the "data" key, or null when that
 * key is absent.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RoutesResponse(

    @Json(name = "data")
    val responseData: RoutesResponseData? = null

) : Serializable
