/*
 * Fetches one category's items through loadCategoryByName and returns a new CategoryDataEntity
 * with the input's uuid and name and the fetched items.
 */
package com.brilatix.app.data.homecontent.repositories

import com.brilatix.entities.homecontent.CategoryDataEntity

internal suspend fun BaseHomeScreenContentRepositoryImpl.loadCategoryContents(
    buildingUuid: String,
    category: CategoryDataEntity,
    offset: Int?,
    limit: Int?
): CategoryDataEntity {
    val contentItems = loadCategoryByName(
        buildingUuid = buildingUuid,
        categoryUuid = category.uuid.orEmpty(),
        limit = limit,
        offset = offset
    )
    return CategoryDataEntity(category.uuid, category.name, contentItems)
}
