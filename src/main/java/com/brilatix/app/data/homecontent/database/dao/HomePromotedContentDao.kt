/*
 * Room DAO for promoted home-screen content, which is stored in bulk, read per building and
 * locale, and cleared across the whole table.
 */
package com.brilatix.app.data.homecontent.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenPromotedContentDb

@Dao
abstract class HomePromotedContentDao {

    /**
     * REPLACE overwrites any existing row with the same primary key, so reinserting the same items
     * does not duplicate them.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPromotedContent(promotedContent: ArrayList<HomeScreenPromotedContentDb>)

    /**
     * The query has no ORDER BY, so the rows come back in no guaranteed order, and an unknown
     * building or locale gives an empty list.
     */
    @Transaction
    @Query("select * from home_screen_promoted_content WHERE building_uuid = :buildingUuid AND content_locale = :locale")
    abstract suspend fun findPromotedContent(
        buildingUuid: String,
        locale: String
    ): List<HomeScreenPromotedContentDb>

    /**
     * Deletes promoted content for every building and locale at once.
     */
    @Transaction
    @Query("delete from home_screen_promoted_content")
    abstract suspend fun deleteAll()
}
