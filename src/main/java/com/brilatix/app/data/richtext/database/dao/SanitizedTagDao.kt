/*
 * Room access to cached sanitized tags. Rows are read per building and written in bulk, and each
 * write replaces any row with the same uuid.
 */
package com.brilatix.app.data.richtext.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.richtext.database.entities.SanitizedTagDb

@Dao
abstract class SanitizedTagDao {

    /**
     * Returns an empty list when the building has no rows.
     */
    @Query("select * from sanitized_tag WHERE building_uuid = :building_uuid")
    @Transaction
    abstract fun getSanitizedTagsByBuilding(building_uuid: String): ArrayList<SanitizedTagDb>

    /**
     * REPLACE overwrites any row whose uuid primary key is already stored, and the returned row
     * ids match the input order one for one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract fun insertSanitizedTags(sanitizedTags: ArrayList<SanitizedTagDb>): List<Long>


}
