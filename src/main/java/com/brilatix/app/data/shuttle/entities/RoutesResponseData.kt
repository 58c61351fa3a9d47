/*
 * Carries the list found under the "routes" key, left null when the key is missing.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RoutesResponseData(

    @Json(name = "routes")
    val routes: List<Route>? = null

) : Serializable
