/*
 * Loads the promoted banners for one building through the presenter's promoted content repository
 * and returns the repository's result directly.
 */
package com.brilatix.modules.splash.v1.presenter

import kotlinx.coroutines.CoroutineScope

private class PromotedContentFetcher(
    private val presenter: SplashV1Presenter,
    private val buildingUuid: String,
) {

    suspend fun CoroutineScope.fetch() = presenter.promotedContentRepository.loadPromotedBanners(
        buildingUuid = buildingUuid,
    )
}
