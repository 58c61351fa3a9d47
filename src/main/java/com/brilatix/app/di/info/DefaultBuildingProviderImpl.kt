package com.brilatix.app.di.info

import com.brilatix.core.di.DefaultBuildingProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.services.BuildingsPublicRepository
import javax.inject.Inject

/**
 * The default building is the one whose details the public buildings repository loads.
 */
class DefaultBuildingProviderImpl @Inject constructor(
    private val buildingsPublicRepository: BuildingsPublicRepository
) : DefaultBuildingProvider {
    override suspend fun getDefaultBuilding(): BuildingEntity = buildingsPublicRepository.loadBuildingDetails()
}
