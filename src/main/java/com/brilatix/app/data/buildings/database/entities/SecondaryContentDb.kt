/*
 * Stores a building's secondary content in "secondary_contents". It is keyed by the uuid of the
 * building it belongs to, not by the content's own uuid.
 */
package com.brilatix.app.data.buildings.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.buildings.entities.SecondaryContent

@Entity(tableName = "secondary_contents")
class SecondaryContentDb(
    @ColumnInfo(name = "id")
    val id: Long,
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "uuid")
    val uuid: String,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "image_url")
    val imageUrl: String?
) {
    /**
     * Sets id to 0 and takes the building uuid as the primary key. The content's own uuid is
     * dropped.
     */
    constructor(secondaryContent: SecondaryContent, publicBuildingUuid: String)
            : this(
        id = 0L,
        uuid = publicBuildingUuid,
        name = secondaryContent.name,
        imageUrl = secondaryContent.imageUrl
    )
}
