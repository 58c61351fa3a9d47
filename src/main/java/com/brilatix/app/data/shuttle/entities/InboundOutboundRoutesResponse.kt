package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Top-level body; the payload sits under the JSON key "data".
 */
@JsonClass(generateAdapter = true)
data class InboundOutboundRoutesResponse(
    @Json(name = "data")
    val responseData: InboundOutboundRoutesResponseData? = null
) : Serializable
