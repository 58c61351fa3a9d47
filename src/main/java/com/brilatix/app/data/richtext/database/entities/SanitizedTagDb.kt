/*
 * Room row for one sanitized tag, tied to a building through buildingUuid.
 */
package com.brilatix.app.data.richtext.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sanitized_tag")
data class SanitizedTagDb(
    @field:PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "uuid")
    val uuid: String,
    @ColumnInfo(name = "tag")
    val tag: String,
    @ColumnInfo(name = "building_uuid")
    val buildingUuid : String
)
