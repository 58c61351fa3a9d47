/*
 * Loads the audience-content categories for one building through the presenter's home screen
 * content repository, with a page size of 10, and returns the repository's result as is.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.entities.homecontent.CategoryTypeEntity
import kotlinx.coroutines.CoroutineScope

private class HomeContentFetcher(
    private val presenter: SplashV1Presenter,
    private val buildingUuid: String,
) {

    suspend fun CoroutineScope.fetch() = presenter.homeScreenContentRepository.loadCategoriesByTypes(buildingUuid, listOf(CategoryTypeEntity.AudienceContent), PAGE_SIZE)

    companion object {
        private const val PAGE_SIZE = 10
    }
}
