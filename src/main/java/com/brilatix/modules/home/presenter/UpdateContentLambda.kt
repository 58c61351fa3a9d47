/*
 * Wraps a promoted-article load on the presenter as a no-argument callback.
 */
package com.brilatix.modules.home.presenter

private class UpdateContentLambda(private val presenter: HomePresenter, private val refresh: Boolean) : () -> Unit {
    override fun invoke() {
        // Every call forwards the refresh flag fixed at construction.
        presenter.loadPromotedArticle(refresh, null)
    }
}
