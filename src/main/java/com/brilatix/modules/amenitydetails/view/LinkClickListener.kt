package com.brilatix.modules.amenitydetails.view

import android.view.View
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.utils.extensions.ensureUrlScheme
import com.brilatix.entities.track.TrackEntityV1

/**
 * Every branch sends the same LINK_IN_POST_CLICKED event with the content uuid; linkType only
 * selects which parseLinks callback receives value.
 */
class LinkClickListener(
    private val fragment: AmenityDetailsFragment,
    private val contentUuid: String,
    private val value: String,
    private val linkType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 0-2 carry a phone number, 3-4 an e-mail address, anything else a link
        when (linkType) {
            // value is passed on exactly as received, with no check or trimming here.
            0 -> fragment.presenter.sendTrackingAction(
                TrackEntityV1(
                    TrackEventType.LINK_IN_POST_CLICKED, mapOf("content_uuid" to contentUuid)
                ),
                onTrackComplete = dialTeleLink(fragment, value)
            )
            1 -> fragment.presenter.sendTrackingAction(
                TrackEntityV1(
                    TrackEventType.LINK_IN_POST_CLICKED, mapOf("content_uuid" to contentUuid)
                ),
                onTrackComplete = dialPhoneNumber(fragment, value)
            )
            2 -> fragment.presenter.sendTrackingAction(
                TrackEntityV1(
                    TrackEventType.LINK_IN_POST_CLICKED, mapOf("content_uuid" to contentUuid)
                ),
                onTrackComplete = sendSmsLink(fragment, value)
            )
            3 -> fragment.presenter.sendTrackingAction(
                TrackEntityV1(
                    TrackEventType.LINK_IN_POST_CLICKED, mapOf("content_uuid" to contentUuid)
                ),
                onTrackComplete = composeMailtoLink(fragment, value)
            )
            // Values above 4 and negative values skip every numbered branch and reach openWebUrl
            // in else.
            4 -> fragment.presenter.sendTrackingAction(
                TrackEntityV1(
                    TrackEventType.LINK_IN_POST_CLICKED, mapOf("content_uuid" to contentUuid)
                ),
                onTrackComplete = composeEmailAddress(fragment, value)
            )
            else -> fragment.presenter.sendTrackingAction(
                TrackEntityV1(
                    TrackEventType.LINK_IN_POST_CLICKED, mapOf("content_uuid" to contentUuid)
                ),
                onTrackComplete = openWebUrl(fragment, value)
            )
        }
    }

}

// The actions run once the link click is tracked, one for each link type of parseLinks:
// "tele:" values and phone numbers dial, "sms:" values open a message, "mailto:" values and
// e-mail addresses compose a mail, and web URLs go to the presenter with a scheme ensured.
private fun dialTeleLink(fragment: AmenityDetailsFragment, value: String): () -> Unit = { fragment.dialPhone(value) }

private fun dialPhoneNumber(fragment: AmenityDetailsFragment, value: String): () -> Unit = { fragment.dialPhone(value) }

private fun sendSmsLink(fragment: AmenityDetailsFragment, value: String): () -> Unit = { fragment.sendSms(value) }

private fun composeMailtoLink(fragment: AmenityDetailsFragment, value: String): () -> Unit = { fragment.composeEmail(value) }

private fun composeEmailAddress(fragment: AmenityDetailsFragment, value: String): () -> Unit = { fragment.composeEmail(value) }

private fun openWebUrl(fragment: AmenityDetailsFragment, value: String): () -> Unit = {
    fragment.presenter.handleUrlClick(value.ensureUrlScheme())
}
