/*
 * Mixes suspend loads that return entities with one Resource-wrapped Flow and a synchronous
 * getBuildingUuid that may return null.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.entities.building.BuildingEntity
import kotlinx.coroutines.flow.Flow

interface BuildingsPublicRepository {

    suspend fun loadPublicBuildings(): BuildingEntity

    fun getBuildingUuid(): String?

    suspend fun observeBuildings(): Flow<Resource<List<BuildingEntity>?>>

    /**
     * Returns nothing, so no building data comes back from this call itself.
     */
    suspend fun refreshBuildings()

    suspend fun loadBuildingDetails(): BuildingEntity

    suspend fun loadBuildingSettings(): List<BuildingEntity>

    suspend fun setBuildingFavorite(
        uuid: String,
        isFavorite: Boolean,
    )

    suspend fun loadBuildingCount(): List<BuildingEntity>
}
