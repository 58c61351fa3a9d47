package com.brilatix.app.data.amenities.database.entities

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "amenityCategories")
@StabilityInferred(parameters = 0)
class AmenityCategoryDb(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long,
    @ColumnInfo(name = "uuid") val uuid: String?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "category_weight") val categoryWeight: Int?,
    @ColumnInfo(name = "typename") val typeName: String?,
    @Ignore val amenities: List<AmenityDb>?
)
