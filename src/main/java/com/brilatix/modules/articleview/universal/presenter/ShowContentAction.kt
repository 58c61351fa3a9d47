package com.brilatix.modules.articleview.universal.presenter

/**
 * Reloads the content for the given URL with the refresh flag.
 */
class ShowContentAction(
    private val presenter: UniversalArticleViewPresenter,
    private val url: String,
    private val refresh: Boolean
) {

    /**
     * Every call reloads with the URL and flag fixed at construction.
     */
    operator fun invoke() {
        presenter.fetchContent(url, refresh)
    }
}
