/*
 * Moshi model that reads a JSON object's data field as an optional EventPost.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Event(
    @Json(name = "data") val post: EventPost? = null,
) : Serializable
