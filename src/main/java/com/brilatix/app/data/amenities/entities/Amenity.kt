/*
 * A Serializable amenity record whose snake_case JSON keys map to camelCase properties. Every
 * field is nullable, but the defaults differ. A missing CTA URL, CTA label or attachable type
 * becomes an empty string and a missing attachable id becomes 0, while every other missing field
 * becomes null.
 */
package com.brilatix.app.data.amenities.entities

import com.brilatix.app.data.homecontent.entities.Attachable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Defaults apply only when a key is absent. An explicit null, as in "cta_url": null, yields null
 * rather than an empty string.
 */
@JsonClass(generateAdapter = true)
data class Amenity(
    @Json(name = "amenity_uuid") val uuid: String? = null,
    @Json(name = "amenity_name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "amenity_weight") val amenityWeight: Int? = null,
    @Json(name = "user_rating") val userRating: Int? = null,
    @Json(name = "cta_url") val ctaUrl: String? = "",
    @Json(name = "cta_label") val ctaLabel: String? = "",
    @Json(name = "attachable_type") val attachableType: String? = "",
    @Json(name = "attachable_id") val attachableId: Long? = 0,
    @Json(name = "attachable") val attachable: Attachable? = null,
    @Json(name = "image_alt_text") val imageAltText: String? = null,
) : Serializable
