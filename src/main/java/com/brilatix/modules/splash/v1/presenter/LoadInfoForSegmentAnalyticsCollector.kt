/*
 * Collects segment data for the splash flow and stores the captured building as its default
 * building before publishing the data on the presenter. Then, on the main context, it either sends
 * a user who has not accepted the terms to onEmptyToken, or loads segment info and restarts the
 * splash activity.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.core.entities.building.BuildingEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class LoadInfoForSegmentAnalyticsCollector(
    private val buildingEntity: BuildingEntity?,
    private val presenter: SplashV1Presenter,
    private val scope: CoroutineScope,
    private val manualBuildingSwitch: Boolean,
    private val restartSplashActivity: () -> Unit) : FlowCollector<SplashV1Presenter.SegmentData> {
    override suspend fun emit(segmentData: SplashV1Presenter.SegmentData) {
        segmentData.defaultBuildingEntity = buildingEntity
        presenter.segmentData = segmentData
        presenter.withMainContext {
            // Missing user info counts as accepted.
            val userAccepted = segmentData.userInfoEntity?.termsAccepted ?: true
            if (userAccepted.not()) {
                presenter.onEmptyToken()
            } else {
                getSegmentInfoInScope(presenter, segmentData, manualBuildingSwitch)
                restartSplashActivity.invoke()
            }
        }
    }
}
