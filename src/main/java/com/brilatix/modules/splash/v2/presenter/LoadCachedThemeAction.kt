/*
 * Loads the theme stored under the given key from the presenter's theme repository.
 */
package com.brilatix.modules.splash.v2.presenter

internal class LoadCachedThemeAction(
    private val presenter: SplashV2Presenter,
    private val themeKey: String
) {
    suspend operator fun invoke() = presenter.themeRepository.loadTheme(themeKey)
}
