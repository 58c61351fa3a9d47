/*
 * Holds one amenity category as decoded from JSON, with its amenities nested inside. toEntity
 * copies the whole tree into entity types field by field: the category, each amenity, and each
 * amenity's attachable. toCategoryDb builds the cache row and wraps each amenity in an AmenityDb.
 * Every field is nullable with a null default, so a key missing from the JSON leaves its field
 * null. A null amenities list stays null in both conversions rather than becoming empty.
 */
package com.brilatix.app.data.amenities.entities

import com.brilatix.app.data.amenities.database.entities.AmenityCategoryDb
import com.brilatix.app.data.amenities.database.entities.AmenityDb
import com.brilatix.app.data.homecontent.entities.Attachable
import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.entities.homecontent.AttachableEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * generateAdapter = true makes Moshi use AmenityCategoryJsonAdapter for this class instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class AmenityCategory (
    @Json(name = "category_uuid") val uuid: String? = null,
    @Json(name = "category_name") val name: String? = null,
    @Json(name = "category_weight") val categoryWeight: Int? = null,
    @Json(name = "typename") val typename: String? = null,
    @Json(name = "amenities") val amenities: List<Amenity>? = null,
) : Serializable {
    /**
     * Builds new entity objects by naming each field, so a field added to Amenity or its
     * attachable reaches the entity only if it is also added to this mapping.
     */
    fun toEntity(): AmenityCategoryEntity {
        return AmenityCategoryEntity(
            uuid = uuid,
            name = name,
            categoryWeight = categoryWeight,
            typename = typename,
            amenities = amenities?.map { amenity ->
                AmenityEntity(
                    uuid = amenity.uuid,
                    name = amenity.name,
                    description = amenity.description,
                    imageUrl = amenity.imageUrl,
                    amenityWeight = amenity.amenityWeight,
                    userRating = amenity.userRating,
                    ctaUrl = amenity.ctaUrl,
                    ctaLabel = amenity.ctaLabel,
                    attachableType = amenity.attachableType,
                    attachableId = amenity.attachableId,
                    attachable = amenity.attachable?.let {
                        // Built only when the amenity has an attachable; otherwise the entity's
                        // attachable is null.
                        AttachableEntity(
                            uuid = it.uuid,
                            title = it.title,
                            name = it.name,
                            imageUrl = it.imageUrl,
                            startAt = it.startAt,
                            type = it.type,
                            description = it.description,
                            duration = it.duration,
                            subtitle = it.subtitle,
                            price = it.price,
                            endAt = it.endAt,
                            rsvpEnabled = it.rsvpEnabled,
                            status = it.status,
                            descriptionTitle = it.descriptionTitle
                        )
                    },
                    imageAltText = amenity.imageAltText,
                )
            }
        )
    }

    /**
     * The cache row for this category; id 0 lets SQLite choose the row id.
     */
    fun toCategoryDb(): AmenityCategoryDb = AmenityCategoryDb(
        0L,
        uuid,
        name,
        categoryWeight,
        typename,
        amenities?.map { AmenityDb(it, 0L) }
    )
}
