/*
 * Writes, clears and reads cached theme rows in the theme table.
 */
package com.brilatix.app.data.theme.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.theme.database.entities.ThemeDb

@Dao
abstract class ThemeDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(themeDb: ThemeDb): Long

    @Query("delete from theme")
    abstract suspend fun deleteAll()

    /**
     * Returns null when no row matches; with no ORDER BY, which of several matching rows comes
     * back is not defined.
     */
    @Transaction
    @Query("select * from theme WHERE building_uuid = :buildingUuid LIMIT 1")
    abstract suspend fun getThemeByBuildingUuid(buildingUuid: String): ThemeDb?
}
