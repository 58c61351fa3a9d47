package com.brilatix.app.data.homecontent.repositories

import com.brilatix.entities.homecontent.CategoryTypeEntity

/**
 * Forwards every argument unchanged, so a null offset or limit reaches loadHomeScreenCategories as
 * null.
 */
internal suspend fun BaseHomeScreenContentRepositoryImpl.loadAudienceCategories(
    locale: String,
    categoryType: CategoryTypeEntity,
    offset: Int?,
    limit: Int?
) =
    loadHomeScreenCategories(
        locale = locale,
        categoryType = categoryType,
        offset = offset,
        limit = limit
    )
