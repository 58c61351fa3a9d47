/*
 * Records a share-link click event, then builds a deeplink that describes the shared content. The
 * deeplink work sits in one lambda that every tracking callback invokes, so the link is built
 * whether AppsFlyer or Amplitude succeeds or fails.
 */
package com.brilatix.modules.articleview.universal.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.entities.userinfo.UserInfoEntity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata

private fun UniversalArticleViewPresenter.trackShareDeeplink(
    contentTypeTag: String,
    contentUuid: String,
    contentDescription: String?,
    currentUser: Resource<UserInfoEntity>,
    contentTitle: String?,
    coverUrl: String?,
    branchAndRoomLink: String?
) {
    // Nothing in this lambda runs until trackEvent calls one of the callbacks below.
    val sendTrackingAction: () -> Unit = {
        with(BranchUniversalObject()) {
            setCanonicalIdentifier("Shared_$contentTypeTag")
            setContentDescription(contentDescription)
            setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

            val contentMetadata = ContentMetadata()
            contentMetadata.addCustomMetadata("content_type", contentTypeTag)
            contentMetadata.addCustomMetadata("content_uuid", contentUuid)
            // referee_uuid is null when the current user resource holds no data.
            contentMetadata.addCustomMetadata("referee_uuid", currentUser.data?.uuid)
            contentMetadata.addCustomMetadata("feature", "sharing")
            contentMetadata.addCustomMetadata("campaign", "content sharing")
            setContentMetadata(contentMetadata)

            contentTitle?.let { setTitle(it) }
            // Appends a 400 by 400 size query to the cover URL, so cover.jpg becomes
            // cover.jpg?h=400&w=400.
            coverUrl?.let { setContentImageUrl("$it?h=400&w=400") }

            // The inner sendTrackingAction is a function reachable from the presenter that takes a
            // block. It is not this local val, because Kotlin cannot refer to a variable inside
            // its own initializer.
            deeplinkGenerator.createDeeplink(this) {
                sendTrackingAction {
                    view?.setSwipeRefreshEnabled(true)
                }
            }
        }
    }
    val properties: Map<String, Any> = mapOf(
        "content_type" to contentTypeTag,
        "content_uuid" to contentUuid
    )

    // The two success callbacks and the two failure callbacks run the same action, so link
    // creation does not depend on tracking succeeding.
    trackEvent(
        trackEntityV1 = TrackEntityV1(TrackEventType.SHARE_LINK_BUTTON_CLICKED, properties),
        callback = object : TrackEventCallback {
            override fun onAppsFlyerTrackEvent() {
                sendTrackingAction()
            }

            override fun onAmplitudeTrackEvent() {
                sendTrackingAction()
            }

            override fun onAppsFlyerTrackEventFailure() {
                sendTrackingAction()
            }

            override fun onAmplitudeTrackEventFailure() {
                sendTrackingAction()
            }
        }
    )
}
