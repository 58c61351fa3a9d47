/*
 * Shows an empty promoted list, keeping the pull-to-refresh flag, then signals completion.
 */
package com.brilatix.modules.home.presenter

internal fun HomePresenter.showEmptyPromotedArticles(
    isPullToRefresh: Boolean,
    onLoadingFinished: (() -> Unit)?
) {
    view?.showCategories(emptyList(), isPullToRefresh)
    onLoadingFinished?.invoke()
}
