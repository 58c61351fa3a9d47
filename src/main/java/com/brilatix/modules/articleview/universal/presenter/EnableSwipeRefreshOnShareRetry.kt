/*
 * Callable that re-enables swipe-to-refresh on the presenter's view, if one is attached.
 */
package com.brilatix.modules.articleview.universal.presenter

private class EnableSwipeRefreshOnShareRetry(private val presenter: UniversalArticleViewPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.setSwipeRefreshEnabled(true)
    }
}
