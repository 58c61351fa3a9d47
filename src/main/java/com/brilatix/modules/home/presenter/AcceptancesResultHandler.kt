package com.brilatix.modules.home.presenter

internal class AcceptancesResultHandler(
    private val map: Map<String, String?>,
    private val presenter: HomePresenter,
) {
    suspend fun invoke() {
            // Only the string "true" opens the forum, and a missing key shows the dialog.
            if (map["acceptances"] == true.toString()) {
                presenter.router.openWelteLin()
            } else {
                presenter.view?.showAcceptancesDialog(map["userUuid"], map["defaultBuildingName"])
            }
        }
}
