/*
 * Shows loading, then tracks the share-button click in a coroutine and hands a deferred
 * share-sheet opener to trackReferralLink.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.entities.track.TrackEntityV1

internal fun MainPresenter.shareLinkWithStrings(id: String,
                                                            localizedStrings: Map<String, String>) {

    // As a lambda, the sheet opens only when trackReferralLink invokes it.
    val openShareSheet = { this.openShareSheet(id, localizedStrings) }

    val entity = TrackEntityV1(TrackEventType.SHARE_LINK_BUTTON_CLICKED, emptyMap())

    this.view?.showLoading()

    launch {

        this@shareLinkWithStrings.trackReferralLink(entity, openShareSheet)
    }

}
