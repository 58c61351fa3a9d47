/*
 * Resolves the current building, then collects its promoted-content flow through
 * PromotedArticleCollector; a failure in either step shows an empty promoted list instead.
 */
package com.brilatix.modules.home.presenter

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal suspend fun HomePresenter.loadPromotedArticle(
    scope: CoroutineScope,
    isPullToRefresh: Boolean,
    onLoadingFinished: (() -> Unit)?
) {
    try {
        val building = buildingsPublicRepository.loadBuildingDetails()
        // A null building UUID becomes an empty string rather than stopping the load.
        val buildingUUID = building.uuid.orEmpty()
        getUpdatedHomePromotedContent(buildingUUID).collect(
            PromotedArticleCollector(this, scope, isPullToRefresh, onLoadingFinished))
    } catch (e: Throwable) {
        Timber.d(e, "Unable to load promoted article")
        withMainContext {
            showEmptyPromotedArticles(isPullToRefresh, onLoadingFinished)
        }
    }
}
