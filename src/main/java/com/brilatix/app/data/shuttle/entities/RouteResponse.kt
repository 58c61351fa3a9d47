/*
 * An outer JSON wrapper whose data key holds the route payload, which may be null.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RouteResponse(
    @Json(name = "data")
    val responseData: RouteResponseData? = null
) : Serializable
