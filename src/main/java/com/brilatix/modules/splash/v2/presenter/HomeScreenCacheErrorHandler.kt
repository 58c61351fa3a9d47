/*
 * Serves as the error callback for a cache read of home content: it logs the failure, then starts
 * a remote load on the presenter with the same preloaded data, success callback and error
 * callback.
 */
package com.brilatix.modules.splash.v2.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData
import timber.log.Timber

internal class HomeScreenCacheErrorHandler(
    private val presenter: SplashV2Presenter,
    private val
    cacheKey: String?,
    private val preloadedHomeData: PreloadedHomeData?,
    private val onSuccess: (SplashV2Presenter.HomeScreenData) -> Unit,
    private val onError: (Throwable) -> Unit,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.d(throwable, "Unable to load home content from cache, loading from remote")
        presenter.launchCoroutine {
            // A null cache key is passed on as an empty string.
            presenter.loadRemoteHomeScreenContent(preloadedHomeData, cacheKey.orEmpty(), onSuccess, onError)
        }
    }
}
