/*
 * Resolves the current building's uuid, then collects that building's theme flow and shows each
 * non-null data item on the main context. Any failure is only logged.
 */
package com.brilatix.modules.profile.v2.presenter

import timber.log.Timber

private suspend fun ProfileV2Presenter.loadTheme() {
    try {
        val buildingUuid = buildingsRepository.loadBuildingDetails().uuid.orEmpty()

        themeRepository.observeTheme(buildingUuid).collect { resource -> resource.data?.let { withMainContext { view?.showTheme(it) } } }
    } catch (throwable: Throwable) {
        Timber.d(throwable, "Unable to load theme")
    }
}
