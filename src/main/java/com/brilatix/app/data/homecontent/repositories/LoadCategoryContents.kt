package com.brilatix.app.data.homecontent.repositories

import com.brilatix.entities.homecontent.CategoryDataEntity

internal suspend fun BaseHomeScreenContentRepositoryImpl.loadCategoryContents(
    locale: String,
    category: CategoryDataEntity,
    offset: Int?,
    limit: Int?
): CategoryDataEntity {
    // A null uuid is sent as an empty string, but the returned entity keeps the original uuid.
    val contentItems = loadHomeContentForCategory(
        locale = locale,
        categoryUUID = category.uuid.orEmpty(),
        offset = offset,
        limit = limit
    )
    return CategoryDataEntity(category.uuid, category.name, contentItems)
}
