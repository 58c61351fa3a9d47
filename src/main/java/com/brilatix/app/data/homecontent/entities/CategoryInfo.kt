/*
 * Describes one content item in a category as parsed from JSON, mapping snake_case keys such as
 * image_url onto camelCase properties. Every property is nullable. All but uuid have defaults:
 * false for the two flags and an empty string for the rest, so uuid must always be passed.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryInfo(
    @Json(name = "uuid" ) val uuid: String?,
    @Json(name = "active" ) val active: Boolean? = false,
    @Json(name = "type" ) val type: String? = "" ,
    @Json(name = "title" ) val title: String? = "" ,
    @Json(name = "subtitle" ) val subTitle: String? = "" ,
    @Json(name = "description_title" ) val descriptionTitle: String? = "" ,
    @Json(name = "image_url" ) val imageUrl: String? = "" ,
    @Json(name = "image_alt_text" ) val imageAltText: String? = "" ,
    @Json(name = "start_at" ) val startAt: String? = "" ,
    @Json(name = "rsvp_enabled" ) val rsvpEnabled: Boolean? = false ,
    @Json(name = "message" ) val message: String? = ""
): Serializable
