/*
 * Room row for a home-screen category, built from CategoryData plus the building, category type,
 * position and locale that the caller supplies.
 */
package com.brilatix.app.data.homecontent.database.entities.homescreen

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.CategoryData

@Entity(
    tableName = "home_screen_content_categories"
)
class HomeScreenCategoryDb(
    @ColumnInfo("index") val index: Long?,
    @PrimaryKey(false)
    @ColumnInfo("uuid") val uuid: String,
    @ColumnInfo("name") val name: String?,
    @ColumnInfo("building_uuid") val buildingUuid: String?,
    @ColumnInfo("category_type") val categoryType: String?,
    @ColumnInfo("content_locale") val contentLocale: String?
) {

    /**
     * Yields a null index and empty strings for every other column.
     */
    constructor() : this(null, "", "", "", "", "")

    /**
     * The index argument is non-null here although the column allows null. A null
     * categoryData.uuid is stored as an empty string.
     */
    constructor(
        categoryData: CategoryData,
        buildingUuid: String?,
        categoryType: String?,
        index: Long,
        contentLocale: String?
    ) : this(
        uuid = categoryData.uuid.orEmpty(),
        name = categoryData.name,
        buildingUuid = buildingUuid,
        categoryType = categoryType,
        index = index,
        contentLocale = contentLocale
    )
}
