/*
 * Loads every cached part of the home screen for one cache key and builds a single HomeScreenData
 * from them. The five loads run at the same time in one coroutineScope. The result goes to
 * onLoaded on the main context. The first error goes to onFailed on the main context instead.
 */
package com.brilatix.modules.splash.v1.presenter

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

internal suspend fun SplashV1Presenter.loadCachedHomeScreenContent(
    cacheKey: String,
    onLoaded: (SplashV1Presenter.HomeScreenData) -> Unit,
    onFailed: (Throwable) -> Unit
) {
    try {
        // All cached parts are requested at once and awaited in order
        val data = coroutineScope {
            val theme = async { themeRepository.loadTheme(cacheKey) }
            val utilityButtons = async { utilityButtonsRepository.loadTraitDetails(cacheKey) }
            val content = async { loadHomeContent(cacheKey) }
            val promotedContent = async { loadPromotedContent(cacheKey) }
            val spotlightContent = async { loadSpotlightContent(cacheKey) }
            // Always true here, since every field comes from the cacheKey lookups above.
            SplashV1Presenter.HomeScreenData(
                themeEntity = theme.await(),
                traits = utilityButtons.await(),
                homeContents = content.await(),
                promotedArticle = promotedContent.await(),
                spotlightsItems = spotlightContent.await(),
                isLoadedFromCache = true
            )
        }
        // onLoaded and onFailed both go through the main context.
        withMainContext {
            onLoaded(data)
        }
    } catch (cacheThrowable: Throwable) {
        // If any one load throws, coroutineScope cancels the others and rethrows, so onLoaded
        // never receives partly built data.
        Timber.d(cacheThrowable, "Unable to load cached home screen content")
        withMainContext {
            onFailed(cacheThrowable)
        }
    }
}
