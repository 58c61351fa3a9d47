/*
 * Loads secondary-content category items for the given uuid with fixed numeric arguments and wraps
 * them as success; repository exceptions propagate uncaught.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.homecontent.CategoryTypeEntity

internal suspend fun HomePresenter.loadSecondaryContent(uuid: String) = Resource.success(
    homeScreenContentRepository.loadCategoryItems(
        uuid,
        CategoryTypeEntity.SecondaryContent,
        10,
        0,
        4,
        0
    )
)
