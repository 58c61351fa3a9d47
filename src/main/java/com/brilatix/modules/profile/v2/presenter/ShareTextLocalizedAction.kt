/*
 * Runs as the callback that receives the localized strings for the share message. It bundles the
 * share text and those strings into a ShareLinkCallback and shows loading. It then launches a
 * coroutine that tracks a share-link click event with no properties and passes the callback on.
 */
package com.brilatix.modules.profile.v2.presenter

import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.entities.track.TrackEntityV1

internal class ShareTextLocalizedAction(
    private val presenter: ProfileV2Presenter,
    private val shareText: String
) : (Map<String, String?>) -> Unit {
    override fun invoke(localizedStrings: Map<String, String?>) {
        val shareLinkCallback = ShareLinkCallback(presenter, shareText, localizedStrings)
        val eventEntity = TrackEntityV1(TrackEventType.SHARE_LINK_BUTTON_CLICKED, emptyMap())

        presenter.view?.showLoading()
        presenter.launchCoroutine { TrackReferralLinkAction(presenter, eventEntity, shareLinkCallback)() }
    }
}
