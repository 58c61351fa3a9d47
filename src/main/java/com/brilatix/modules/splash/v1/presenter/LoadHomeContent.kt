/*
 * Requests home screen categories of the AudienceContent type only, with 10 as the third argument.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.entities.homecontent.CategoryTypeEntity

internal suspend fun SplashV1Presenter.loadHomeContent(token: String) =
    homeScreenContentRepository.loadCategoriesByTypes(token, listOf(CategoryTypeEntity.AudienceContent), 10)
