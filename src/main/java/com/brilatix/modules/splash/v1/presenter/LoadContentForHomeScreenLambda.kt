/*
 * Handles a failed cache read of home content by logging it and retrying through the presenter's
 * remote load with the same success and error callbacks.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData
import timber.log.Timber

internal class LoadContentForHomeScreenLambda(
    private val presenter: SplashV1Presenter,
    private val tag: String?,
    private val preloadedHomeData: PreloadedHomeData?,
    private val onSuccess: (SplashV1Presenter.HomeScreenData) -> Unit,
    private val onError: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.d(e, "Unable to load home content from cache, loading from remote")
        // A null tag is passed on as an empty string.
        presenter.loadRemoteHomeScreenContent(preloadedHomeData, tag.orEmpty(), onSuccess, onError)
    }
}
