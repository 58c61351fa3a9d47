/*
 * Suspending delegate that loads the theme for the given preference through themeRepository.
 */
package com.brilatix.modules.splash.v2.presenter

internal suspend fun SplashV2Presenter.loadThemeForCache(pref: String) =
    themeRepository.loadTheme(pref)
