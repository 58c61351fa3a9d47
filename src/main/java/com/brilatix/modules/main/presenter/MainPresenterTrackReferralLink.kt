/*
 * Sends a referral-link track event in a coroutine, then on the main context hides loading through
 * a success or error handler, both given the callback.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.entities.track.TrackEntityV1
import kotlinx.coroutines.launch

internal fun MainPresenter.trackReferralLink(entity: TrackEntityV1, callback: () -> Unit) {
    launch {
        try {
            // Any Throwable from this call goes to the error handler.
            trackRepository.trackEvent(entity)
            withMainContext {
                TrackReferralLinkHideLoading(this@trackReferralLink, callback).invoke()
            }
        } catch (e: Throwable) {
            // The callback runs whether or not tracking succeeded
            withMainContext {
                TrackReferralLinkHideLoadingOnError(this@trackReferralLink, callback).invoke()
            }
        }
    }
}
