package com.brilatix.modules.home.presenter

import com.brilatix.entities.homecontent.CategoryDataEntity

internal fun HomePresenter.showLoadedCategories(
    categories: List<CategoryDataEntity>,
    onLoadingFinished: (() -> Unit)?
) {
    // A page shorter than 10 items stops further category loading
    if (categories.size < 10) {
        // A page of exactly 10 keeps paging on, even if nothing follows.
        categoriesEnabled = false
    }
    view?.showHomeItems(categories)
    onLoadingFinished?.invoke()
}
