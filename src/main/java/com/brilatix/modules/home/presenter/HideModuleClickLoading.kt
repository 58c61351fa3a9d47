/*
 * Hides the home view's loading indicator, doing nothing when no view is attached.
 */
package com.brilatix.modules.home.presenter

private fun HomePresenter.hideModuleClickLoading() {
    view?.hideLoading()
}
