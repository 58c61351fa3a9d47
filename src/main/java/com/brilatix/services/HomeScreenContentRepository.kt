/*
 * Loads home content by building uuid, either through the two blocks the caller passes to
 * observeHomeContent or through paged loads whose limits and offsets are nullable. Lookups by
 * page, items and types return CategoryDataEntity lists; the lookup by name returns
 * CategoryInfoEntity.
 */
package com.brilatix.services

import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.entities.homecontent.LoadHomeContentRequestEntity
import kotlinx.coroutines.flow.Flow

interface HomeScreenContentRepository {

    /**
     * countEntitiesBlock maps a building uuid to its categories, and getContentBlock gets the uuid
     * plus an Int paired with one CategoryDataEntity and returns a Flow of untyped content. The
     * call itself returns a finished list, not a Flow.
     */
    suspend fun observeHomeContent(
        buildingUuid: String,
        countEntitiesBlock: suspend (buildingUuid: String) -> List<CategoryDataEntity>,
        getContentBlock: suspend (buildingUuid: String, index: Pair<Int, CategoryDataEntity>) -> Flow<Any?>,
    ): List<CategoryDataEntity>

    suspend fun loadHomeContent(request: LoadHomeContentRequestEntity): List<CategoryDataEntity>

    suspend fun loadCategoryPage(
        buildingUuid: String,
        categoryType: CategoryTypeEntity?,
        categoryLimit: Int?,
        categoryOffset: Int?,
    ): List<CategoryDataEntity>

    /**
     * Pages on two levels: a category limit and offset, plus a separate item limit and offset.
     */
    suspend fun loadCategoryItems(
        buildingUuid: String,
        categoryType: CategoryTypeEntity?,
        categoryLimit: Int?,
        categoryOffset: Int?,
        itemLimit: Int?,
        itemOffset: Int?,
    ): List<CategoryDataEntity>

    suspend fun loadCategoriesByTypes(
        buildingUuid: String,
        types: List<CategoryTypeEntity>,
        itemLimit: Int?,
    ): List<CategoryDataEntity>

    suspend fun loadCategoryByName(
        buildingUuid: String,
        categoryName: String,
        limit: Int?,
        offset: Int?,
    ): List<CategoryInfoEntity>
}
