/*
 * Room entity for a cached amenity category that converts back to the network AmenityCategory. The
 * amenities list is marked @Ignore, so Room neither stores nor fills it; AmenityDao attaches it
 * after a separate query.
 */
package com.brilatix.app.data.amenities.database.entities

import com.brilatix.app.data.amenities.entities.AmenityCategory

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * The generated id has no counterpart in AmenityCategory, so toAmenityCategory leaves it out.
 */
@Entity(tableName = "amenityCategories")
@StabilityInferred(parameters = 0)
class AmenityCategoryDb(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long,
    @ColumnInfo(name = "uuid") val uuid: String?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "category_weight") val categoryWeight: Int?,
    @ColumnInfo(name = "typename") val typeName: String?,
    @Ignore val amenities: List<AmenityDb>?
) {

    /**
     * Back to the network model; the cached amenities keep only the columns the table holds.
     */
    fun toAmenityCategory(): AmenityCategory = AmenityCategory(
        uuid = uuid,
        name = name,
        categoryWeight = categoryWeight,
        typename = typeName,
        amenities = amenities?.map(AmenityDb::toAmenity)
    )
}
