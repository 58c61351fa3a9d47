/*
 * Room database holding the building and secondary-content tables and exposing them through
 * BuildingDao; schema export is off, and the companion's volatile instance field lets threads see
 * one shared database object once assigned.
 */
package com.brilatix.app.data.buildings.database

import androidx.room.Database
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.buildings.database.entities.BuildingDb
import com.brilatix.app.data.buildings.database.entities.SecondaryContentDb
import com.brilatix.core.data.database.BaseRoomDatabase

@Database(
    entities = [
        BuildingDb::class,
        SecondaryContentDb::class,
    ],
    version = 1713364029,
    exportSchema = false
)
abstract class BuildingsDatabase : BaseRoomDatabase() {
    abstract fun buildingDao(): BuildingDao

    companion object {
        @Volatile
        var instance: BuildingsDatabase? = null
    }
}
