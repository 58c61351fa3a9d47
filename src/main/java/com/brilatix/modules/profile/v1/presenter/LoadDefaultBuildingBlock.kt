/*
 * Loads the public buildings and shows them on the main context; any failure is only logged.
 */
package com.brilatix.modules.profile.v1.presenter

import timber.log.Timber

internal suspend fun ProfileV1Presenter.loadDefaultBuildingBlock() {
    try {
        val defaultBuilding = buildingsPublicRepository.loadPublicBuildings()
        withMainContext { view?.showBuilding(defaultBuilding) }
    } catch (throwable: Throwable) {
        // Errors from either the repository or the view call end up here, so the presenter keeps
        // running.
        Timber.d(throwable, "Unable to load primary building")
    }
}
