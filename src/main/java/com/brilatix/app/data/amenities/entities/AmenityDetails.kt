/*
 * Carries the details of one amenity as thirteen nullable strings read from JSON keys, each
 * defaulting to null, and converts them into the domain entity in one call.
 */
package com.brilatix.app.data.amenities.entities

import com.brilatix.entities.amenities.AmenityDetailsEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi uses the generated AmenityDetailsJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class AmenityDetails(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "name_uuid") val name_uuid: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "description_uuid") val description_uuid: String? = null,
    @Json(name = "html_description") val html_description: String? = null,
    @Json(name = "image_url") val image_url: String? = null,
    @Json(name = "image_url_uuid") val image_url_uuid: String? = null,
    @Json(name = "icon_class") val icon_class: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "directions") val directions: String? = null,
    @Json(name = "image_alt_text") val imageAltText: String? = null,
): Serializable {

    /**
     * Arguments go by position, so this order must match AmenityDetailsEntity's parameter order,
     * ending with imageAltText.
     */
    fun toAmenityDetailsEntity(): AmenityDetailsEntity = AmenityDetailsEntity(
        uuid, slug, name, name_uuid, description, description_uuid, html_description,
        image_url, image_url_uuid, icon_class, type, directions, imageAltText
    )
}
