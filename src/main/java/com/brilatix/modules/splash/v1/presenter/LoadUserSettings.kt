/*
 * Passes the user settings load through to userInfoRepository and returns its result.
 */
package com.brilatix.modules.splash.v1.presenter

internal suspend fun SplashV1Presenter.loadUserSettings() = userInfoRepository.loadUserSettings()
