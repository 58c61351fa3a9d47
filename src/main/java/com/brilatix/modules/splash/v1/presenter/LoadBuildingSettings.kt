/*
 * Passes the building settings load through to buildingsPublicRepository and returns its result.
 */
package com.brilatix.modules.splash.v1.presenter

internal suspend fun SplashV1Presenter.loadBuildingSettings() = buildingsPublicRepository.loadBuildingSettings()
