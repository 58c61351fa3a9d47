package com.brilatix.app.data.homecontent.repositories

import com.brilatix.entities.homecontent.CategoryTypeEntity

/**
 * Forwards every argument unchanged, so a null offset or limit reaches loadCategoryPage as null.
 */
internal suspend fun BaseHomeScreenContentRepositoryImpl.loadAudienceCategories(
    buildingUuid: String,
    categoryType: CategoryTypeEntity,
    offset: Int?,
    limit: Int?
) =
    loadCategoryPage(
        buildingUuid = buildingUuid,
        categoryType = categoryType,
        limit = limit,
        offset = offset
    )
