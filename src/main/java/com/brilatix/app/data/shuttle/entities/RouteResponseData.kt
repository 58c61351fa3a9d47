/*
 * A wrapper whose route key carries a single Route, or null when it is absent.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RouteResponseData(
    @Json(name = "route")
    val route: Route? = null
) : Serializable
