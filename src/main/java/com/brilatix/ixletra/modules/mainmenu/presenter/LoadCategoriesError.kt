/*
 * Handles a failed category load by showing the empty state, logging the exception and hiding
 * loading.
 */
package com.brilatix.ixletra.modules.mainmenu.presenter

fun MainMenuPresenter.loadCategoriesError(throwable: Throwable) {
    view?.showEmptyState()
    embraceEventsListener.logException("Load categories failure", throwable)
    view?.hideLoading()
}
