/*
 * Loads one category's items from the request's content URL template and returns a new
 * CategoryDataEntity with the input's uuid and name and the fetched items.
 */
package com.brilatix.app.data.homecontent.repositories

import com.brilatix.core.utils.extensions.replaceBuildingUuid
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.LoadHomeContentRequestEntity

internal suspend fun BaseHomeScreenContentRepositoryImpl.loadCategoryContentsCustomUrl(
    request: LoadHomeContentRequestEntity,
    buildingUuid: String,
    category: CategoryDataEntity
): CategoryDataEntity {
    val contentItems =
        loadHomeContentForCategory(
            categoryCustomUrl = request.contentRequestUrl.replaceBuildingUuid(buildingUuid)
                .replace("{categoryUuid}", category.uuid.orEmpty()),
            buildingUuid = buildingUuid,
            categoryUuid = category.uuid.orEmpty(),
            offset = request.contentOffset,
            limit = request.contentLimit
        )
    return CategoryDataEntity(category.uuid, category.name, contentItems)
}
