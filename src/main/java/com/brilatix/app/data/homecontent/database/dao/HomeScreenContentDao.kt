/*
 * Stores and loads home screen categories for a locale through Room. saveResource writes each
 * category row first and then its child rows, tagging each child with the parent uuid and the
 * locale. readResource reads the category rows for a locale and, for each row, runs a second query
 * for its children, then rebuilds the category with those children attached. Both abstract inserts
 * replace any row that clashes on conflict.
 */
package com.brilatix.app.data.homecontent.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryDataDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryInfoDb

 @Dao
abstract class HomeScreenContentDao() {

    /**
     * Runs one child query per category, so two categories cost three queries in all. Children are
     * copied field by field: a null contentLocale becomes "" and the last constructor argument is
     * always "".
     */
    suspend fun readResource(locale: String): List<CategoryDataDb> {

        val categoryDataDbs = getContentEntry(locale)
        val categories = mutableListOf<CategoryDataDb>()
        categoryDataDbs.forEach { appContentEntryWithCategories ->
            val categoryInfoDbs = getCategoryInfos(appContentEntryWithCategories.uuid, locale)
            categories.add(
                CategoryDataDb(
                    appContentEntryWithCategories.uuid,
                    appContentEntryWithCategories.name,
                    appContentEntryWithCategories.buildingUuid,
                    categoryInfoDbs.map { categoryInfoDb ->
                        CategoryInfoDb(
                            categoryInfoDb.uuid,
                            categoryInfoDb.active,
                            categoryInfoDb.contentType,
                            categoryInfoDb.title,
                            categoryInfoDb.subtitle,
                            categoryInfoDb.descriptionTitle,
                            categoryInfoDb.imageUrl,
                            categoryInfoDb.imageAltText,
                            categoryInfoDb.startAt,
                            categoryInfoDb.rsvpEnabled,
                            categoryInfoDb.message,
                            categoryInfoDb.contentLocale ?: "",
                            ""
                        )
                    }
                )
            )

        }
        // An empty result, including a locale with no rows, is thrown as a NullPointerException
        // rather than returned as an empty list, so callers must catch it.
        return categories.takeIf { it.isNotEmpty() } ?: throw NullPointerException("Database does not contain required data")
    }

    /**
     * A null items list saves nothing and returns an empty list. ids holds one row id per saved
     * category, in input order, and never the child ids.
     */
    suspend fun saveResource(locale: String, items: ArrayList<CategoryDataDb>?): ArrayList<Long> {
        val ids = arrayListOf<Long>()
        items?.forEach { item ->
            insertCategoryData(item)?.let { ids.add(it) }
                ?.also {
                    // Children are inserted only after their parent, each linked through item.uuid
                    // and stamped with the given locale; their insert ids are dropped.
                    item.items?.forEach { homeScreenContentElement ->
                        insertCategoryInfo(
                            CategoryInfoDb(
                                homeScreenContentElement.toCategoryInfo(),
                                item.uuid,
                                locale
                            )
                        )
                    }
                }
        }
        return ids
    }

    /**
     * With REPLACE, SQLite deletes an existing row with the same key and inserts the new one in
     * its place.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCategoryData(categoryDataDb: CategoryDataDb): Long

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCategoryInfo(categoryInfo: CategoryInfoDb): Long

    @Transaction
    @Query("select * from home_screen_content_entries WHERE content_locale =:locale")
    abstract suspend fun getContentEntry(locale: String): List<CategoryDataDb>

    @Transaction
    @Query("select * from home_screen_content_list_items WHERE content_entry_uuid = :contentEntryUuid AND content_locale =:locale")
    abstract suspend fun getCategoryInfos(contentEntryUuid: String, locale: String):  List<CategoryInfoDb>

}
