/*
 * Room database holding only the trait table, with column types converted through BaseConverters.
 * Its companion keeps one shared instance, which the module provider fills the first time the
 * database is built and reuses after that.
 */
package com.brilatix.app.data.traits.database

import androidx.room.Database
import androidx.room.TypeConverters

import com.brilatix.app.data.traits.database.dao.UtilityButtonDao
import com.brilatix.app.data.traits.database.entities.TraitDb
import com.brilatix.core.data.database.BaseConverters
import com.brilatix.core.data.database.BaseRoomDatabase

@Database(
    entities = [
        TraitDb::class
    ],
    exportSchema = false,
    version = 1713364029,
)
@TypeConverters(BaseConverters::class)
abstract class UtilityButtonsDatabase : BaseRoomDatabase() {
    abstract fun utilityButtonDao(): UtilityButtonDao

    companion object {
        @Volatile
        var instance: UtilityButtonsDatabase? = null
    }
}
