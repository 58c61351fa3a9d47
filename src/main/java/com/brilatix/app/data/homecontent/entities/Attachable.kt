/*
 * Holds one attached item read from JSON with Moshi. All fourteen of its properties are nullable
 * and default to null.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Because every default is null, an absent key and an explicit JSON null give the same value, so
 * the adapter needs no presence mask.
 */
@JsonClass(generateAdapter = true)
data class Attachable(


    @Json(name = "uuid")
    val uuid: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "image_url")
    val imageUrl: String? = null,

    @Json(name = "start_at")
    val startAt: String? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "duration")
    val duration: Long? = null,

    @Json(name = "subtitle")
    val subtitle: String? = null,

    @Json(name = "price")
    val price: Int? = null,

    @Json(name = "end_at")
    val endAt: String? = null,

    @Json(name = "rsvp_enabled")
    val rsvpEnabled: Boolean? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "description_title")
    val descriptionTitle: String? = null

) : Serializable
