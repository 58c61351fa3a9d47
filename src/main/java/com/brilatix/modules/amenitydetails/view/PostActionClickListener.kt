package com.brilatix.modules.amenitydetails.view

import android.view.View
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.amenitydetails.presenter.AmenityDetailsPresenter
import com.brilatix.utils.extensions.trackCtaClick

class PostActionClickListener(
    private val fragment: AmenityDetailsFragment,
    private val contentUuid: String,
    private val actionLabel: String,
    private val actionLink: String,
    private val openInBrowser: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Throws ClassCastException if the fragment's presenter is any other type.
        val presenter = fragment.presenter as AmenityDetailsPresenter
        // The CTA click is tracked first, then the button's action is handed to sendTrackingAction
        // as SetActionButtonCallback rather than run here.
        trackCtaClick(
            presenter.coroutineScope, presenter.dispatchersProvider, presenter.trackUseCase,
            actionLink, actionLabel, "", contentUuid
        )
        (fragment.presenter as AmenityDetailsPresenter).sendTrackingAction(
            TrackEntityV1(
                TrackEventType.CONTENT_POST_CTA_CLICKED, mapOf("content_uuid" to contentUuid)
            ),
            callback = SetActionButtonCallback(fragment, openInBrowser, actionLabel)
        )
    }

}
