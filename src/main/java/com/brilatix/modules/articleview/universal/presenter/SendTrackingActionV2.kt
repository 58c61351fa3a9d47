package com.brilatix.modules.articleview.universal.presenter

import com.brilatix.core.entities.track.v2.TrackEntityV2

/**
 * Unlike sendTrackingAction, this hides loading and runs the callback here instead of delegating
 * to the view.
 */
internal suspend fun UniversalArticleViewPresenter.sendTrackingActionV2(trackEntity: TrackEntityV2, callback: () -> Unit) = try {
    trackRepository.saveTrack(trackEntity)
    withMainContext {
        view?.hideLoading()
        callback()
    }
} catch (ignore: Throwable) {
    // A failed tracking call still hides the loading state and continues with the callback
    withMainContext {
        view?.hideLoading()
        callback()
    }
}
