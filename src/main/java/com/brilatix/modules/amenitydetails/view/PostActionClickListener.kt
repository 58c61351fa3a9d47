package com.brilatix.modules.amenitydetails.view

import android.view.View
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.utils.extensions.ensureUrlScheme
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.utils.extensions.trackCtaClick

class PostActionClickListener(
    private val fragment: AmenityDetailsFragment,
    private val contentUuid: String,
    private val actionLabel: String,
    private val actionLink: String,
    private val openInBrowser: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        val presenter = fragment.presenter
        // The CTA click is tracked first, then the button's action is handed to sendTrackingAction
        // as SetActionButtonCallback rather than run here.
        trackCtaClick(
            presenter.trackRepository, presenter.defaultCoroutinesScope, presenter.defaultDispatchersProvider,
            contentUuid, actionLink, "", actionLabel
        )
        fragment.presenter.sendTrackingAction(
            TrackEntityV1(
                TrackEventType.CONTENT_POST_CTA_CLICKED, mapOf("content_uuid" to contentUuid)
            ),
            onTrackComplete = SetActionButtonCallback(fragment, openInBrowser, actionLink)
        )
    }

}

/**
 * Opens the action button's link once the click is tracked: with its scheme ensured, unless the
 * link must go to the browser as it is (native links and deep links).
 */
private class SetActionButtonCallback(
    private val fragment: AmenityDetailsFragment,
    private val openInBrowser: Boolean,
    private val actionLink: String
) : () -> Unit {
    override fun invoke() {
        fragment.presenter.handleUrlClick(
            if (!openInBrowser) actionLink.ensureUrlScheme() else actionLink
        )
    }
}
