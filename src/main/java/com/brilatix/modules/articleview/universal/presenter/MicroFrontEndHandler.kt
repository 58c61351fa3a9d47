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
            val building = presenter.buildingsPublicRepository.loadBuildingDetails()
            presenter.withMainContext {
                // When url is null, the router still gets an (empty) link to open. A missing
                // building uuid fills its placeholder with an empty string.
                val updatedUrl = url?.replace("{token}", presenter.tokenProvider.getToken())
                    ?.replace("{building_uuid}", building.uuid ?: "")
                presenter.router.openDeepLink(updatedUrl.orEmpty(), title)
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to handle micro front end")
        }
    }
}
