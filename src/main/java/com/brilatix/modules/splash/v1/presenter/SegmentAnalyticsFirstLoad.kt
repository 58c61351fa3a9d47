/*
 * Requests segment analytics info with fromCache set to forceRefresh and registers
 * SegmentAnalyticsFirstBackground as the success callback.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData

internal class SegmentAnalyticsFirstLoad(
    private val presenter: SplashV1Presenter,
    private val forceRefresh: Boolean,
    private val preloadedData: PreloadedHomeData?,
    private val isFirstAttempt: Boolean,
) {
    fun run() {
        presenter.loadInfoForSegmentAnalytics(
            fromCache = forceRefresh,
            preloadedHomeData = preloadedData,
            onSuccess = SegmentAnalyticsFirstBackground(
                isFirstAttempt,
                presenter,
                preloadedData
            )
        )
    }
}
