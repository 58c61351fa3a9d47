/*
 * Fetches segment info through the presenter, honouring forceRefresh, then on the main context
 * stores it and shows home with its user, default building, buildings and company name. Home also
 * gets a callback that calls onStartLoaded with the same forceRefresh. If anything throws, home is
 * shown from the passed segmentData instead.
 */
package com.brilatix.modules.splash.v1.presenter

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal suspend inline fun CoroutineScope.getSegmentInfoInScope(
    presenter: SplashV1Presenter,
    segmentData: SplashV1Presenter.SegmentData?,
    forceRefresh: Boolean
) {
    try {
        val segmentDataResult = presenter.getCachedSegmentInfo(segmentData, forceRefresh)
        presenter.withMainContext {
            // Stored before showHome runs, so the presenter already holds the new result; a null
            // result makes every showHome argument null.
            presenter.segmentData = segmentDataResult
            presenter.showHome(
                userInfo = segmentDataResult?.userInfoEntity,
                buildingEntity = segmentDataResult?.defaultBuildingEntity,
                buildings = segmentDataResult?.buildings,
                companyName = segmentDataResult?.companyName
            ) {
                presenter.onStartLoaded(forceRefresh)
            }
        }
    } catch (e: Throwable) {
        Timber.d(e, "Unable to get segment info")
        // Falls back to the segment data that was passed in, without a company name
        presenter.withMainContext {
            presenter.showHome(
                userInfo = segmentData?.userInfoEntity,
                buildingEntity = segmentData?.defaultBuildingEntity,
                buildings = segmentData?.buildings,
                companyName = null
            ) {
                presenter.onStartLoaded(forceRefresh)
            }
        }
    }
}
