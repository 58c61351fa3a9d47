/*
 * Declares the Room database for the theme cache and its related tables, exposing ThemeDao and a
 * shared instance slot that ThemeModule fills once.
 */
package com.brilatix.app.data.theme.database

import androidx.room.Database
import com.brilatix.app.data.shared.database.entities.CompanyDb
import com.brilatix.app.data.shared.database.entities.EmbeddedBuildingDb
import com.brilatix.app.data.theme.database.dao.ThemeDao
import com.brilatix.app.data.theme.database.entities.MeInfoDb
import com.brilatix.app.data.theme.database.entities.ThemeDb
import com.brilatix.core.data.database.BaseRoomDatabase

@Database(
    entities = [
        MeInfoDb::class,
        CompanyDb::class,
        EmbeddedBuildingDb::class,
        ThemeDb::class
    ],
    version = 1713364029,
    exportSchema = false
)
abstract class ThemeDatabase : BaseRoomDatabase() {

    abstract fun themeDao(): ThemeDao

    companion object {

        @Volatile
        var instance: ThemeDatabase? = null
    }
}
