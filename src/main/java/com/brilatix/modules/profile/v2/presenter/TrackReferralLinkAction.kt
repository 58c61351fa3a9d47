package com.brilatix.modules.profile.v2.presenter

import com.brilatix.entities.track.TrackEntityV1

/**
 * Tracks the share click, then runs the share callback on the main thread.
 */
internal class TrackReferralLinkAction(
    private val presenter: ProfileV2Presenter,
    private val trackEntity: TrackEntityV1,
    private val openShareSheet: () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        presenter.trackReferralLink(trackEntity, openShareSheet)
    }
}
