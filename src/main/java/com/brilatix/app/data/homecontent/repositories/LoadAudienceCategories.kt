package com.brilatix.app.data.homecontent.repositories

import com.brilatix.entities.homecontent.CategoryTypeEntity

/**
 * Forwards every argument unchanged, so a null offset or limit reaches loadCategoryPage as null.
 * locale carries the building uuid.
 */
internal suspend fun BaseHomeScreenContentRepositoryImpl.loadAudienceCategories(
    locale: String,
    categoryType: CategoryTypeEntity,
    offset: Int?,
    limit: Int?
) =
    loadCategoryPage(
        buildingUuid = locale,
        categoryType = categoryType,
        limit = limit,
        offset = offset
    )
