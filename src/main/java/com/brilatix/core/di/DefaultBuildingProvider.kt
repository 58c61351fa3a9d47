package com.brilatix.core.di

import com.brilatix.core.entities.building.BuildingEntity

/**
 * The user's default building.
 */
interface DefaultBuildingProvider {
    suspend fun getDefaultBuilding(): BuildingEntity
}
