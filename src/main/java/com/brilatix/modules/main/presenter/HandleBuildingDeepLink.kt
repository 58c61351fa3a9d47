/*
 * Loads building details, then passes them on the main context to handleLoadedBuilding, which
 * decides what to do with the deep link. Any Throwable raised in the try is only logged, so the
 * link is then dropped.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.modules.main.entities.BranchDeepLink
import timber.log.Timber

internal suspend fun MainPresenter.handleBuildingDeepLink(buildingUuid: String,
                                                                      deepLink: BranchDeepLink,
                                                                      navigator: FragmentNavigator) {

    try {

        // No uuid is passed here, so this may not be the linked building; the match against
        // buildingUuid happens later.
        val building = this.buildingsPublicRepository.loadBuildingDetails()

        // The result is handled through withMainContext only after the load has finished.
        withMainContext {

            this@handleBuildingDeepLink.handleLoadedBuilding(buildingUuid, building, deepLink, navigator)
        }

    } catch (throwable: Throwable) {

        Timber.d(throwable, "Unable to load default building")
    }
}
