/*
 * Room DAO for home-screen categories and their content items. Reads are scoped by building uuid
 * and locale and ordered by the stored index column. The index lookups return the current position
 * or the highest position, so callers can place new rows. Deletes clear whole tables regardless of
 * building or locale.
 */
package com.brilatix.app.data.homecontent.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenCategoryDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenContentDb

@Dao
abstract class HomeContentDao {

    /**
     * REPLACE means a row whose primary key already exists is removed and written again, so
     * reinserting a list overwrites the earlier copies.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertContent(homeScreenContent: List<HomeScreenContentDb>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCategories(categories: List<HomeScreenCategoryDb>)

    /**
     * Not a suspend function, so it runs on the calling thread, and Room rejects it on the main
     * thread by default. The list is expanded into the IN clause, and an empty list matches
     * nothing. For example, with five matching categories and limit 3, the rows with the three
     * lowest index values come back.
     */
    @Transaction
    @Query("select * from home_screen_content_categories WHERE building_uuid = :buildingUuid  AND content_locale = :locale AND category_type IN(:categoryTypes) ORDER BY `index` ASC LIMIT :limit")
    abstract fun findCategories(
        categoryTypes: ArrayList<String>,
        limit: Int,
        buildingUuid: String,
        locale: String
    ): ArrayList<HomeScreenCategoryDb>

    /**
     * Items come back in ascending index order, and an unknown category, building or locale yields
     * an empty list.
     */
    @Transaction
    @Query("select * from home_screen_content WHERE building_uuid = :buildingUuid AND category_uuid = :categoryUuid AND content_locale = :locale ORDER BY `index` ASC")
    abstract suspend fun findContent(
        buildingUuid: String,
        categoryUuid: String,
        locale: String
    ): List<HomeScreenContentDb>

    /**
     * Clears the content of every building and locale, not just one.
     */
    @Transaction
    @Query("delete from home_screen_content")
    abstract suspend fun deleteContent()

    @Transaction
    @Query("delete from home_screen_content_categories")
    abstract suspend fun deleteCategories()

    /**
     * Each delete runs in its own transaction, so if deleteContent fails after deleteCategories
     * succeeds, the categories are gone while the content stays.
     */
    suspend fun clearDatabase() {
        deleteCategories()
        deleteContent()
    }

    /**
     * Each of these index lookups returns null when no row matches. The "last" variants use DESC
     * with LIMIT 1 to get the highest index, for example 7 when the indexes are 2, 5 and 7. The
     * content one filters only by category, not by building or locale.
     */
    @Transaction
    @Query("select `index` from home_screen_content WHERE uuid = :uuid LIMIT 1")
    abstract suspend fun getContentIndex(uuid: String): Long?

    @Transaction
    @Query("select `index` from home_screen_content WHERE category_uuid = :categoryUuid ORDER BY `index` DESC LIMIT 1")
    abstract suspend fun getLastContentIndex(categoryUuid: String): Long?

    @Transaction
    @Query("select `index` from home_screen_content_categories WHERE building_uuid = :buildingUuid ORDER BY `index` DESC LIMIT 1")
    abstract suspend fun getLastCategoryIndex(buildingUuid: String): Long?

    @Transaction
    @Query("select `index` from home_screen_content_categories WHERE uuid = :categoryUuid LIMIT 1")
    abstract suspend fun getCategoryIndex(categoryUuid: String): Long?
}
