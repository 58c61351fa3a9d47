/*
 * Room DAO that reads and writes single event rows in the events table, keyed by uuid.
 */
package com.brilatix.app.data.homecontent.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.homecontent.database.entities.articles.events.EventPostDb

@Dao
abstract class EventsDao : ArticleExtensionsDao() {

    /**
     * A lookup returns null when no row has the uuid. The insert below replaces any row with the
     * same primary key and returns the new row id.
     */
    @Transaction
    @Query("select * from events WHERE uuid = :uuid LIMIT 1")
    abstract suspend fun findEventByUuid(uuid: String): EventPostDb?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertEvent(eventPost: EventPostDb): Long
}
