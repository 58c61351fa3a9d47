/*
 * Request body holding an optional building identifier, sent as the JSON key building_uuid.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SessionRequest(
    @Json(name = "building_uuid")
    val buildingUuid: String? = null,
) : Serializable
