/*
 * Loads the secondary-content categories for one building through the presenter's home screen
 * content repository, with a page size of 10. It differs from the audience-content fetcher only in
 * the category type.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.entities.homecontent.CategoryTypeEntity
import kotlinx.coroutines.CoroutineScope

private class SpotlightContentFetcher(
    private val presenter: SplashV1Presenter,
    private val buildingUuid: String,
) {

    suspend fun CoroutineScope.fetch() = presenter.homeScreenContentRepository.loadCategoriesByTypes(buildingUuid, listOf(CategoryTypeEntity.SecondaryContent), PAGE_SIZE)

    companion object {
        private const val PAGE_SIZE = 10
    }
}
