package com.brilatix.modules.articleview.universal.presenter

import timber.log.Timber

/**
 * Handles the micro front end link: loads the building, substitutes the token and
 * building-uuid placeholders in the URL and hands the result to the view.
 */
class MicroFrontEndHandler(
    private val presenter: UniversalArticleViewPresenter,
    private val url: String?,
    private val title: String?
) {

    suspend fun run() {
        try {
            // If this load throws, nothing is opened and the failure is only logged.
            val building = presenter.buildingsRepository.loadBuildingDetails()
            presenter.execute {
                // When url is null, the view still receives openArticleLink with a null link. A
                // missing building uuid fills its placeholder with an empty string.
                val updatedUrl = url?.replace("{token}", presenter.tokenProvider.token)
                    ?.replace("{building_uuid}", building.uuid ?: "")
                presenter.articleView.openArticleLink(updatedUrl, title)
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to handle micro front end")
        }
    }
}
