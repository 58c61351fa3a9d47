/*
 * Loads the cached theme for the given key and wraps it as home screen data marked as loaded from
 * cache. The success or error callback then runs through the presenter's main context, and a
 * failure is logged before reaching the error callback.
 */
package com.brilatix.modules.splash.v2.presenter

import kotlinx.coroutines.async
import com.brilatix.modules.splash.v2.presenter.SplashV2Presenter.HomeScreenData
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class LoadCachedHomeScreenContentAction(
    private val presenter: SplashV2Presenter,
    private val themeKey: String,
    private val onSuccess: (HomeScreenData) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Awaiting straight after starting async makes the theme load finish before the data
            // is built.
            val theme = scope.async { LoadCachedThemeAction(presenter, themeKey)() }
                .await()
            val cachedData = HomeScreenData(theme, isLoadedFromCache = true)
            presenter.withMainContext { LoadCachedHomeScreenSuccessAction(onSuccess, cachedData)() }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to load cached home screen content")
            presenter.withMainContext { LoadCachedHomeScreenErrorAction(onError, throwable)() }
        }
    }
}
