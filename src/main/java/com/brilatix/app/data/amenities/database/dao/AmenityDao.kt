/*
 * Reads and writes the amenity cache, where categories and amenities sit in separate tables linked
 * by category_id. saveCategories inserts each category and then its amenities, tagged with the row
 * id the category insert returned. loadCategoriesWithAmenities reverses this: it queries each
 * category's amenities and rebuilds the category with that list attached, because the list is not
 * a stored column.
 */
package com.brilatix.app.data.amenities.database.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.amenities.database.entities.AmenityCategoryDb
import com.brilatix.app.data.amenities.database.entities.AmenityDb

@Dao
@StabilityInferred(parameters = 0)
abstract class AmenityDao {

    @Query("select * from amenityCategories")
    @Transaction
    abstract suspend fun getAllCategories(): List<AmenityCategoryDb>

    @Query("select * from amenity WHERE category_id = :category_id")
    @Transaction
    abstract suspend fun getAmenitiesByCategoryId(category_id: Long): List<AmenityDb>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertCategory(categories: AmenityCategoryDb): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertAmenity(categories: AmenityDb): Long

    /**
     * Runs one amenity query per category. An empty category table is treated as a missing cache
     * and throws NullPointerException, so callers must be ready to catch it.
     */
    suspend fun loadCategoriesWithAmenities(): List<AmenityCategoryDb> {
        val categoryDbList = getAllCategories()

        return categoryDbList.map { category: AmenityCategoryDb ->
            val amenities = getAmenitiesByCategoryId(category.id)
            AmenityCategoryDb(
                category.id,
                category.uuid,
                category.name,
                category.categoryWeight,
                category.typeName,
                amenities
            )
        }.ifEmpty { throw NullPointerException("Database does not contain required data") }
    }

    /**
     * Returned ids follow input order, one per category, and are the values insertCategory reports
     * rather than the id fields passed in.
     */
    suspend fun saveCategories(categories: ArrayList<AmenityCategoryDb>): ArrayList<Long> {
        val ids = ArrayList<Long>()
        for (category in categories) {
            val categoryId = insertCategory(category)
            ids.add(categoryId)

            // Categories with null amenities add no amenity rows. Each amenity goes through
            // toAmenity so the secondary AmenityDb constructor can stamp it with the parent's row
            // id.
            category.amenities?.forEach { amenity ->
                insertAmenity(
                    AmenityDb(
                        amenity = amenity.toAmenity(),
                        categoryId = categoryId
                    )
                )
            }
        }
        return ids
    }
}
