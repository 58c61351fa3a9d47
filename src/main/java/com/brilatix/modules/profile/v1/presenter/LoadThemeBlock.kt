/*
 * Looks up the building's uuid, then collects its theme flow and applies each theme that carries
 * data on the main context.
 */
package com.brilatix.modules.profile.v1.presenter

import timber.log.Timber

internal suspend fun ProfileV1Presenter.loadThemeBlock() {
    try {
        val buildingEntity = buildingsPublicRepository.loadBuildingDetails()
        // A null uuid is passed on as empty instead of failing here.
        val buildingUuid = buildingEntity.uuid.orEmpty()

        // collect suspends for as long as the flow keeps emitting, so later theme changes also
        // reach the view.
        themeRepository.observeTheme(buildingUuid).collect { resource ->
            resource.data?.let { theme ->
                withMainContext { applyTheme(theme) }
            }
        }
    } catch (throwable: Throwable) {
        Timber.d(throwable, "Unable to load theme")
    }
}
