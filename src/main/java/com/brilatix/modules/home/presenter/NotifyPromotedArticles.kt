/*
 * Pushes a resource's category data to the view, keeping the pull-to-refresh flag, then signals
 * that loading finished.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.homecontent.CategoryInfoEntity

internal fun HomePresenter.notifyPromotedArticles(
    resource: Resource<List<CategoryInfoEntity>>,
    isPullToRefresh: Boolean,
    onLoadingFinished: (() -> Unit)?
) {
    view?.showCategories(resource.data, isPullToRefresh)
    onLoadingFinished?.invoke()
}
