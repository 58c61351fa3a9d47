package com.brilatix.modules.main.presenter

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Observes and loads the theme configuration from [themeRepository].
 * Retrieves the default building UUID to fetch its associated theme.
 * Success and error states are handled by [ThemeFlowCollector].
 * Errors during the theme loading process are logged and [onComplete] is still invoked.
 */
internal suspend fun MainPresenter.loadTheme(scope: CoroutineScope, onComplete: () -> Unit) {
    try {
        val building = buildingsPublicRepository.loadBuildingDetails()
        // A null building UUID is looked up as an empty string.
        themeRepository.observeTheme(building.uuid.orEmpty())
            .collect(ThemeFlowCollector(this, scope, onComplete))
    } catch(error: Throwable) {
        Timber.d(error, "Unable to load theme")
        // A failed load still calls onComplete on the main context, the same as the collector
        // does.
        withMainContext {
            onComplete()
        }
    }

}
