/*
 * Refreshes buildings, then loads the base URL. If both succeed, the first analytics load runs on
 * the main context; if either throws, the second analytics load runs there instead.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData
import timber.log.Timber

internal class SegmentAnalyticsLoader(
    private val presenter: SplashV1Presenter,
    private val forceRefresh: Boolean,
    private val preloadedData: PreloadedHomeData?,
    private val isFirstAttempt: Boolean,
) {
    suspend fun run() {
        runCatching {
            presenter.buildingsPublicRepository.refreshBuildings()

            // This runs only after refreshBuildings returns, so a refresh failure skips it and
            // goes straight to the fallback.
            presenter.whitelabelBaseUrlRepository.loadBaseUrl()

            presenter.withMainContext {
                SegmentAnalyticsFirstLoad(presenter, forceRefresh, preloadedData, isFirstAttempt).run()
            }
        }.onFailure { error ->
            Timber.d(error, "Unable to reset building and load base url")

            presenter.withMainContext {
                SegmentAnalyticsSecondLoad(presenter, forceRefresh, preloadedData, isFirstAttempt).run()
            }
        }
    }
}
