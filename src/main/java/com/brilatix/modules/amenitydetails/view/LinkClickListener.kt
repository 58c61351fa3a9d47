/*
 * Handles taps on links inside a post. Every tap builds the same LINK_IN_POST_CLICKED tracking
 * event tagged with the content uuid. The action for the link is not run directly but handed to
 * the presenter's sendTrackingAction as onTrackComplete. linkType picks which of six top-level
 * builders makes that action, and each builder captures the fragment and the raw value in a lambda
 * that calls back into the fragment or presenter. The presenter is cast to AmenityDetailsPresenter
 * on every use, so a fragment holding another presenter type throws ClassCastException.
 */
package com.brilatix.modules.amenitydetails.view

import android.view.View
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.utils.extensions.ensureUrlScheme
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.amenitydetails.presenter.AmenityDetailsPresenter

/**
 * contentUuid only tags the tracking event, value is the text handed to the chosen action, and
 * linkType selects that action. Any linkType outside 0 to 4 falls through to the URL handler.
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
            // Types 0 and 1 both pass the value unchanged to fragment.openWebLink.
            0 -> (fragment.presenter as AmenityDetailsPresenter).sendTrackingAction(
                TrackEntityV1(
                    TrackEventType.LINK_IN_POST_CLICKED, mapOf("content_uuid" to contentUuid)
                ),
                onTrackComplete = parseLinks1(fragment, value)
            )
            1 -> (fragment.presenter as AmenityDetailsPresenter).sendTrackingAction(
                TrackEntityV1(
                    TrackEventType.LINK_IN_POST_CLICKED, mapOf("content_uuid" to contentUuid)
                ),
                onTrackComplete = parseLinks2(fragment, value)
            )
            // Type 2 passes the value to fragment.dialPhone.
            2 -> (fragment.presenter as AmenityDetailsPresenter).sendTrackingAction(
                TrackEntityV1(
                    TrackEventType.LINK_IN_POST_CLICKED, mapOf("content_uuid" to contentUuid)
                ),
                onTrackComplete = parseLinks3(fragment, value)
            )
            // Types 3 and 4 both pass the value to fragment.composeEmail.
            3 -> (fragment.presenter as AmenityDetailsPresenter).sendTrackingAction(
                TrackEntityV1(
                    TrackEventType.LINK_IN_POST_CLICKED, mapOf("content_uuid" to contentUuid)
                ),
                onTrackComplete = parseLinks4(fragment, value)
            )
            4 -> (fragment.presenter as AmenityDetailsPresenter).sendTrackingAction(
                TrackEntityV1(
                    TrackEventType.LINK_IN_POST_CLICKED, mapOf("content_uuid" to contentUuid)
                ),
                onTrackComplete = parseLinks5(fragment, value)
            )
            else -> (fragment.presenter as AmenityDetailsPresenter).sendTrackingAction(
                TrackEntityV1(
                    TrackEventType.LINK_IN_POST_CLICKED, mapOf("content_uuid" to contentUuid)
                ),
                onTrackComplete = parseLinks6(fragment, value)
            )
        }
    }

}

// The actions run once the link click is tracked, one for each link type of parseLinks:
// "tele:" values and phone numbers dial, "sms:" values open a message, "mailto:" values and
// e-mail addresses compose a mail, and web URLs go to the presenter with a scheme ensured.
private fun parseLinks1(fragment: AmenityDetailsFragment, value: String): () -> Unit = { fragment.openWebLink(value) }

private fun parseLinks2(fragment: AmenityDetailsFragment, value: String): () -> Unit = { fragment.openWebLink(value) }

private fun parseLinks3(fragment: AmenityDetailsFragment, value: String): () -> Unit = { fragment.dialPhone(value) }

private fun parseLinks4(fragment: AmenityDetailsFragment, value: String): () -> Unit = { fragment.composeEmail(value) }

private fun parseLinks5(fragment: AmenityDetailsFragment, value: String): () -> Unit = { fragment.composeEmail(value) }

/**
 * Only this fallback runs the value through ensureUrlScheme first; types 0 and 1 open the raw
 * value.
 */
private fun parseLinks6(fragment: AmenityDetailsFragment, value: String): () -> Unit = {
    (fragment.presenter as AmenityDetailsPresenter).handleUrlClick(value.ensureUrlScheme())
}
