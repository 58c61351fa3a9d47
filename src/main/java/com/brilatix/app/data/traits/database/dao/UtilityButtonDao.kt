/*
 * Reads and writes trait rows for one building and locale. readResource turns an empty lookup into
 * an exception, saveResource inserts items one at a time, and deleteAll clears the whole table.
 */
package com.brilatix.app.data.traits.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.brilatix.app.data.traits.database.entities.TraitDb

@Dao
abstract class UtilityButtonDao {

    @Query("SELECT * FROM trait WHERE building_uuid = :buildingUuid AND content_locale = :locale")
    @Transaction
    abstract suspend fun findByBuildingAndLocale(buildingUuid: String, locale: String): List<TraitDb>

    /**
     * Fetches list of trait items from database.
     */
    suspend fun readResource(buildingUuid: String, locale: String): List<TraitDb> {
        // If no row matches the building and locale pair, callers get a NullPointerException
        // instead of an empty list.
        return findByBuildingAndLocale(buildingUuid, locale)
            .apply { if (isEmpty()) throw NullPointerException("Database does not contain required data") }
    }

    /**
     * Batch inserts list of trait items into database.
     */
    suspend fun saveResource(list: ArrayList<TraitDb>): ArrayList<Long> {
        // Each insert runs on its own, and the returned row ids keep the input order. An empty
        // input returns an empty list.
        return ArrayList<Long>().apply { list.forEach { trait -> add(insert(trait)) } }
    }

    /**
     * With REPLACE, a trait whose uuid is already stored overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insert(trait: TraitDb): Long

    @Query("DELETE FROM trait")
    @Transaction
    abstract suspend fun deleteAll()
}
