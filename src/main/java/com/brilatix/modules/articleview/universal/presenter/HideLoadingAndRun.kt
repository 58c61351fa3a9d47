/*
 * Hides loading on any attached view, then always runs the action.
 */
package com.brilatix.modules.articleview.universal.presenter

internal suspend fun UniversalArticleViewPresenter.hideLoadingAndRun(action: () -> Unit) {
    view?.hideLoading()
    action()
}
