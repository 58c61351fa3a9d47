/*
 * Loads the building settings from the presenter's buildings repository when invoked.
 */
package com.brilatix.modules.splash.v2.presenter

internal class LoadCachedBuildingsAction(private val presenter: SplashV2Presenter) {
    suspend operator fun invoke() = presenter.buildingsPublicRepository.loadBuildingSettings()
}
