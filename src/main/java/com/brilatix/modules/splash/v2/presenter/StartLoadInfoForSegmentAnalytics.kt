package com.brilatix.modules.splash.v2.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData

import timber.log.Timber

internal fun SplashV2Presenter.startLoadInfoForSegmentAnalytics(
    trackSegment: Boolean,
    refreshRequired: Boolean,
    homeData: PreloadedHomeData?,
) {
    val callback = startLoadInfoForSegmentAnalyticsCallback(trackSegment, this, homeData)

    launch {
        // If refreshing buildings throws, the base URL is skipped, but segment info is still
        // loaded afterwards in either case.
        try {
            // Only a start from the launcher puts the user's default building back; a splash
            // opened for a link's building (or a switch) keeps the one just selected.
            if (refreshRequired) buildingsPublicRepository.refreshBuildings()
            whitelabelBaseUrlRepository.loadBaseUrl()
            runCatching { loadInfoForSegmentAnalytics(refreshRequired, homeData, callback) }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to reset building and load base url")
            runCatching { loadInfoForSegmentAnalytics(refreshRequired, homeData, callback) }
        }
    }
}
