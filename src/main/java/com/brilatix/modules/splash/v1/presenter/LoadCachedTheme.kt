/*
 * Loads the theme for the token from the presenter's theme repository.
 */
package com.brilatix.modules.splash.v1.presenter

internal suspend fun SplashV1Presenter.loadCachedTheme(token: String) =
    themeRepository.loadTheme(token)
