/*
 * For each emitted segment data, it attaches the given building as the default and stores the
 * result on the presenter. It then starts a segment info fetch in a coroutine and calls
 * onComplete.
 */
package com.brilatix.modules.splash.v2.presenter

import com.brilatix.core.entities.building.BuildingEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SegmentAnalyticsCollector(
    private val entity: BuildingEntity?,
    private val presenter: SplashV2Presenter,
    private val scope: CoroutineScope,
    private val manualBuildingSwitch: Boolean,
    private val onComplete: () -> Unit,
) : FlowCollector<SplashV2Presenter.SegmentData> {

    override suspend fun emit(value: SplashV2Presenter.SegmentData) {
        // The building is set before storing, so presenter.segmentData already carries it when
        // read.
        value.defaultBuildingEntity = entity
        presenter.segmentData = value
        with(scope) {
            presenter.launchCoroutine {
                presenter.getSegmentInfo(value, manualBuildingSwitch)
            }
            // This is called once launchCoroutine returns, not from inside the launched block.
            onComplete()
        }
    }
}
