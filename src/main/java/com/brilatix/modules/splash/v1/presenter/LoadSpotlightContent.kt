package com.brilatix.modules.splash.v1.presenter

import com.brilatix.entities.homecontent.CategoryTypeEntity

/**
 * Requests only the secondary content category.
 */
internal suspend fun SplashV1Presenter.loadSpotlightContent(token: String) =
    homeScreenContentRepository.loadCategoriesByTypes(token, listOf(CategoryTypeEntity.SecondaryContent), 10)
