/*
 * Room entity for one cached amenity, keyed by uuid and linked to its category through
 * category_id. It is built from a network Amenity plus a category row id and converts back without
 * that id.
 */
package com.brilatix.app.data.amenities.database.entities

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.amenities.entities.Amenity
import com.squareup.moshi.Json

@Entity(tableName = "amenity")
@StabilityInferred(parameters = 0)
class AmenityDb(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "uuid") val uuid: String,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "amenity_weight") val amenityWeight: Int?,
    @ColumnInfo(name = "user_rating") val userRating: Int?,
    @ColumnInfo(name = "category_id") val categoryId: Long?,
    @Json(name = "image_alt_text") val imageAltText: String?
) {

    /**
     * Called by AmenityDao.saveCategories with the row id returned for the parent category.
     */
    constructor(amenity: Amenity, categoryId: Long) : this(
        uuid = amenity.uuid ?: "",
        name = amenity.name,
        description = amenity.description,
        imageUrl = amenity.imageUrl,
        amenityWeight = amenity.amenityWeight,
        userRating = amenity.userRating,
        categoryId = categoryId,
        imageAltText = amenity.imageAltText
    )

    /**
     * categoryId is not passed on to Amenity.
     */
    fun toAmenity(): Amenity {
        return Amenity(
            uuid = uuid,
            name = name,
            description = description,
            imageUrl = imageUrl,
            amenityWeight = amenityWeight,
            userRating = userRating,
            imageAltText = imageAltText
        )
    }
}
