/*
 * Tracks a deep link once user info is ready. It waits for the first user info emission with data
 * that is not loading, then flags a referral when the link's referee UUID differs from the user's
 * UUID. It sends a V1 REFERRAL_LINK_CONSUMED event with the caller's params, then saves a V2
 * APP_LAUNCH action marked as started by a deep link. Loading is hidden on the main context on
 * both paths, and errors are only logged.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackSessionInitiatorV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal class TrackDeeplink(
    private val presenter: MainPresenter,
    private val params: MutableMap<String, Any>,
    private val deepLink: BranchDeepLink
) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            val flow =  presenter.userInfoRepository.observeUserInfo()
            // first suspends until a matching emission arrives; if the flow completes without one
            // it throws, which lands in the catch.
            val resource: Resource<UserInfoEntity>? = flow.first { it.data != null && it.status != Status.LOADING }
            val userId = resource?.data?.uuid
            // Writes into the caller's map, so the caller also sees the key; referee "a" with user
            // "b" gives true, equal UUIDs give false.
            params["referral"] = deepLink.refereeUuid != userId
            val trackEventType: TrackEventType = TrackEventType.REFERRAL_LINK_CONSUMED
            presenter.trackRepository.trackEvent(
                TrackEntityV1(
                    eventType = trackEventType,
                    properties = params
                )
            )

            val properties = TrackEntityPropertiesV2(
                sessionInitiator = TrackSessionInitiatorV2.DEEPLINK
            )
            presenter.trackRepository.saveTrack(
                TrackEntityV2(
                    type = TrackTypeEntityV2.TYPE_ACTION,
                    eventType = TrackEventTypeEntityV2.APP_LAUNCH,
                    properties = properties
                )
            )

            // Skipped when no view is attached.
            presenter.withMainContext {
                presenter.view?.hideLoading()
            }
            Timber.i("The deeplink has been tracked")
        } catch (e: Throwable) {
            // Also hidden on failure so the loading state does not stay visible.
            presenter.withMainContext {
                presenter.view?.hideLoading()
            }
            Timber.d(e, "Unable to track the deeplink")
        }
    }
}
