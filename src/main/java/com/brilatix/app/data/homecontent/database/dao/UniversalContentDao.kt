/*
 * Declares the Room access points for universal content and its claims details. It has two
 * replacing inserts that return the row id, and two single-row lookups by key, each run inside a
 * transaction.
 */
package com.brilatix.app.data.homecontent.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.ClaimsDetailsDb
import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.UniversalContentDb

@Dao
public abstract class UniversalContentDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @Transaction
  public abstract fun insertUniversalContent(experienceItem: UniversalContentDb): Long

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @Transaction
  public abstract fun insertClaimsDetails(claimsDetails: ClaimsDetailsDb): Long

  /**
   * LIMIT 1 returns only the first matching row. The declared return type is non-null, unlike
   * getClaimsDetails, which returns null when no row has that content_uuid.
   */
  @Transaction
  @Query("select * from universal_content WHERE uuid = :uuid LIMIT 1")
  public abstract fun getUniversalContent(uuid: String): UniversalContentDb

  @Transaction
  @Query("select * from claims_details WHERE content_uuid = :contentUuid LIMIT 1")
  public abstract fun getClaimsDetails(contentUuid: String): ClaimsDetailsDb?
}
