/*
 * Loads audience-content categories from a request-supplied URL. The building UUID is put into
 * categoriesRequestUrl by replaceBuildingUuid, and loadHomeScreenCategories is then called with
 * the type fixed to AudienceContent and the request's categories offset and limit.
 */
package com.brilatix.app.data.homecontent.repositories

import com.brilatix.core.utils.extensions.replaceBuildingUuid
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.entities.homecontent.LoadHomeContentRequestEntity

internal suspend fun BaseHomeScreenContentRepositoryImpl.loadAudienceCategoriesCustomUrl(
    request: LoadHomeContentRequestEntity,
    buildingUuid: String
) = loadHomeScreenCategories(
    categoryCustomUrl = request.categoriesRequestUrl.replaceBuildingUuid(buildingUuid),
    buildingUuid = buildingUuid,
    categoryType = CategoryTypeEntity.AudienceContent,
    offset = request.categoriesOffset,
    limit = request.categoriesLimit
)
