/*
 * Pushes an already loaded building entity to the attached view. Nothing happens when the
 * presenter currently has no view.
 */
package com.brilatix.modules.profile.v2.presenter

import com.brilatix.core.entities.building.BuildingEntity

internal class LoadDefaultBuildingViewAction(private val presenter: ProfileV2Presenter, private val entity: BuildingEntity) :
    suspend () -> Unit {

    override suspend fun invoke() {
        presenter.view?.showBuilding(entity)
    }
}
