/*
 * Records a version-one tracking event, then on the main context passes the callback to
 * hideLoadingAndRun.
 */
package com.brilatix.modules.articleview.universal.presenter

import com.brilatix.entities.track.TrackEntityV1

internal suspend fun UniversalArticleViewPresenter.sendTrackingAction(trackEntity: TrackEntityV1, callback: () -> Unit) = try {
    trackRepository.trackEvent(trackEntity)
    withMainContext {
        hideLoadingAndRun(callback)
    }
} catch (ignore: Throwable) {
    // Any Throwable from trackEvent is swallowed here, and the callback goes to the error variant
    // instead.
    withMainContext {
        hideLoadingAndRunOnError(callback)
    }
}
