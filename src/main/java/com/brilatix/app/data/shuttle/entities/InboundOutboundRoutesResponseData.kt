package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Holds the route's Path; a missing or null path yields null.
 */
@JsonClass(generateAdapter = true)
data class InboundOutboundRoutesResponseData(
    @Json(name = "path")
    val path: Path? = null
) : Serializable
