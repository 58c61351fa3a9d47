package com.brilatix.modules.main.presenter

import timber.log.Timber

/**
 * Loads the default building from the repository and shows it in the view.
 * If no building is currently selected, remembers the default building and shows it.
 * If the building changed, remembers and shows it, then hides the loading state.
 * Errors are logged but not propagated.
 */
internal suspend fun MainPresenter.loadDefaultBuilding() {
    try {
        val defaultBuilding = buildingsPublicRepository.loadBuildingDetails()
        withMainContext {
            // An empty lastBuildingUuid means no building is recorded yet, so the first building
            // is shown without hiding loading.
            if (lastBuildingUuid == "") {
                lastBuildingUuid = defaultBuilding.uuid
                view?.showBuilding(defaultBuilding)
            } else if (lastBuildingUuid != defaultBuilding.uuid) {
                lastBuildingUuid = defaultBuilding.uuid
                view?.showBuilding(defaultBuilding)
                // Loading is hidden only when the building differs from the recorded one; the same
                // UUID changes nothing.
                view?.hideLoading()
            }
        }
    } catch (error: Throwable) {
        Timber.d(error, "Unable to load default building")
    }
}
