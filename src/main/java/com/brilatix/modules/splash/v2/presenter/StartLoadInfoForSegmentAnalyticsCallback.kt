/*
 * Builds a no-argument lambda that, once invoked, launches LoadBackgroundImageAction on the
 * presenter, but only when trackSegment was true.
 */
package com.brilatix.modules.splash.v2.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData

internal fun startLoadInfoForSegmentAnalyticsCallback(
    trackSegment: Boolean,
    presenter: SplashV2Presenter,
    preloadedHomeData: PreloadedHomeData?,
) = {
    if (trackSegment) {
        // The action is invoked with the launched block's receiver, not the presenter.
        presenter.launch { LoadBackgroundImageAction(presenter, preloadedHomeData)(this) }
    }
}
