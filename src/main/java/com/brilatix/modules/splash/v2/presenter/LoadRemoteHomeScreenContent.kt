/*
 * Turns a theme, preloaded or observed from the repository, into home screen data delivered on the
 * main context. From the first non-loading emission on, every emission reaches onHomeContentLoaded
 * marked as not from cache. Any thrown error is logged and handed to onLoadingFailed.
 */
package com.brilatix.modules.splash.v2.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.homecontent.PreloadedHomeData
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

internal suspend fun SplashV2Presenter.loadRemoteHomeScreenContent(
    preloadedData: PreloadedHomeData?,
    themeId: String,
    onHomeContentLoaded: (SplashV2Presenter.HomeScreenData) -> Unit,
    onLoadingFailed: (Throwable) -> Unit
) = runCatching {
    // Preloaded theme is used directly, otherwise it is fetched from the repository
    val theme = preloadedData?.theme?.let { flowOf(Resource.success(it)) }
        ?: themeRepository.observeTheme(themeId)

    // dropWhile only skips the leading LOADING emissions, so a later LOADING value is still
    // delivered with whatever data it holds.
    theme
        .dropWhile { it.status == Status.LOADING }
        .collect { resource ->
            withMainContext {
                onHomeContentLoaded(
                    SplashV2Presenter.HomeScreenData(
                        themeEntity = resource.data,
                        isLoadedFromCache = false
                    )
                )
            }
        }
}.onFailure {
    Timber.d(it, "Unable to load home content")
    withMainContext {
        onLoadingFailed(it)
    }
}
