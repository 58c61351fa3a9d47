/*
 * Hides loading on any attached view, then always runs the error action.
 */
package com.brilatix.modules.articleview.universal.presenter

internal suspend fun UniversalArticleViewPresenter.hideLoadingAndRunOnError(action: () -> Unit) {
    view?.hideLoading()
    action()
}
