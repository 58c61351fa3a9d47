/*
 * Loads the public buildings from the repository, then shows the result through a view action on
 * the main context. Any failure is only logged at debug level, so the view is left untouched.
 */
package com.brilatix.modules.profile.v2.presenter

import timber.log.Timber

internal class LoadDefaultBuildingAction(private val presenter: ProfileV2Presenter) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            val building = presenter.buildingsRepository.loadPublicBuildings()
            presenter.withMainContext { LoadDefaultBuildingViewAction(presenter, building)() }
        } catch (e: Throwable) {
            Timber.d(e, "Unable to load primary building")
        }
    }
}
