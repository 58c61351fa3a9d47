/*
 * Clears the home items and disables further category loading, then signals completion.
 */
package com.brilatix.modules.home.presenter

internal fun HomePresenter.showEmptyCategories(onLoadingFinished: (() -> Unit)?) {
    view?.showHomeItems(emptyList())
    categoriesEnabled = false
    onLoadingFinished?.invoke()
}
