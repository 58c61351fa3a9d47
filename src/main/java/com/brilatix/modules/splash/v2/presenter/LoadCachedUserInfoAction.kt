/*
 * Loads the user settings from the presenter's user info repository when invoked.
 */
package com.brilatix.modules.splash.v2.presenter

internal class LoadCachedUserInfoAction(private val presenter: SplashV2Presenter) {
    suspend operator fun invoke() = presenter.userInfoRepository.loadUserSettings()
}
