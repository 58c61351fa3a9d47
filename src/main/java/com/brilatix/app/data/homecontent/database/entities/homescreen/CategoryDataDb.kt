/*
 * Room row for a home-screen content entry, keyed by uuid, with its item list held only in memory.
 */
package com.brilatix.app.data.homecontent.database.entities.homescreen

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "home_screen_content_entries")
class CategoryDataDb(
    @PrimaryKey(false)
    @ColumnInfo("uuid") var uuid: String = "",
    @ColumnInfo("name") var name: String? = "",
    @ColumnInfo("building_uuid") var buildingUuid: String? = "",
    @Ignore
    val items: List<CategoryInfoDb>? = emptyList(),
    @ColumnInfo("content_locale") var contentLocale: String? = "",
)
