/*
 * Defines the Room database that caches amenity categories and amenities, exposing them through
 * one DAO and a process-wide instance. Callers obtain it from getDatabase, which builds it from
 * the application context on first use and returns the same object afterwards.
 */
package com.brilatix.app.data.amenities.database

import android.content.Context
import androidx.room.Room
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Database
import androidx.room.TypeConverters
import com.brilatix.app.data.amenities.database.dao.AmenityDao
import com.brilatix.app.data.amenities.database.entities.AmenityCategoryDb
import com.brilatix.app.data.amenities.database.entities.AmenityDb
import com.brilatix.core.data.database.BaseConverters
import com.brilatix.core.data.database.BaseRoomDatabase

/**
 * No migrations are added and destructive fallback is enabled, so a change of this version drops
 * the cached tables instead of migrating them.
 */
@Database(
    version = 1713364029,
    entities = [AmenityCategoryDb::class, AmenityDb::class],
    exportSchema = false
)
@TypeConverters(value = [BaseConverters::class])
@StabilityInferred(parameters = 0)
abstract class AmenitiesDatabase : BaseRoomDatabase() {

    abstract fun amenityDao(): AmenityDao

    companion object {
        @Volatile
        var instance: AmenitiesDatabase? = null

        /**
         * The one database of this kind, built on first use (same pattern as BuildingsModule).
         */
        fun getDatabase(context: Context): AmenitiesDatabase =
            instance ?: synchronized(this) {
                // Second null check inside the lock: two threads that both saw null outside it
                // still end up building only one database.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AmenitiesDatabase::class.java,
                    "AmenitiesDatabase"
                ).fallbackToDestructiveMigration().build().also { instance = it }
            }
    }
}
