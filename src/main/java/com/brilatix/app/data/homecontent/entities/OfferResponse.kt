/*
 * Moshi model that reads the JSON data field as an optional OfferData, which is null when the
 * field is absent.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OfferResponse(
    @Json(name = "data") val data: OfferData? = null,
) : Serializable
