/*
 * Runs from SegmentAnalyticsLoader's failure branch. It requests analytics info with forceRefresh
 * as fromCache and wraps preloadedData in SegmentAnalyticsSecondBackground.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData

internal class SegmentAnalyticsSecondLoad(
    private val presenter: SplashV1Presenter,
    private val forceRefresh: Boolean,
    private val preloadedData: PreloadedHomeData?,
    private val isFirstAttempt: Boolean,
) {
    fun run() {
        presenter.loadInfoForSegmentAnalytics(
            fromCache = forceRefresh,
            preloadedHomeData = preloadedData,
            onSuccess = SegmentAnalyticsSecondBackground(
                isFirstAttempt,
                presenter,
                preloadedData
            ),
        )
    }
}
