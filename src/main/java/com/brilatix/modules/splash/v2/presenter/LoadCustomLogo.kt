package com.brilatix.modules.splash.v2.presenter

import timber.log.Timber

/**
 * Loads the current building, checks cache availability for it and applies the custom logo.
 *
 * @param forceLoad passed on to the view
 */
internal suspend fun loadCustomLogo(presenter: SplashV2Presenter, forceLoad: Boolean) {
    try {
        val buildingEntity = presenter.buildingsPublicRepository.loadBuildingDetails()
        // A failed cache check counts as no cache, so the logo is still applied.
        val isCacheAvailable = try {
            val buildingUuid = buildingEntity.uuid.orEmpty()
            presenter.isCacheAvailable(buildingUuid)
        } catch (t: Throwable) {
            Timber.d(t, "Unable to check cache availability")
            false
        }
        val isEmployeeTokenAvailable = presenter.authRepository.isLoggedIn() == true
        presenter.withMainContext { applyCustomLogo(presenter, isCacheAvailable, forceLoad, isEmployeeTokenAvailable) }
    } catch (t: Throwable) {
        Timber.d(t, "Unable to load GIF as custom logo")
        // If getBuilding or applying the logo fails, only the loading state is set.
        presenter.withMainContext { setLoadingIfAttached(presenter, forceLoad) }
    }
}
