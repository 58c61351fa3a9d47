/*
 * Loads one page of home categories and shows them on the main context, or shows an empty list
 * when the load throws.
 */
package com.brilatix.modules.home.presenter

import timber.log.Timber

internal suspend fun HomePresenter.loadCategories(page: Int, onLoadingFinished: (() -> Unit)?) {
    try {
        val categories = getHomeScreenContent(
            categoriesLimit = 10,
            categoriesOffset = page * 10,
            promotedItemsLimit = 4,
            promotedItemsOffset = 0)
        withMainContext {
            showLoadedCategories(categories, onLoadingFinished)
        }
    } catch (e: Throwable) {
        Timber.d(e, "Unable to load content")
        withMainContext {
            showEmptyCategories(onLoadingFinished)
        }
    }
}
