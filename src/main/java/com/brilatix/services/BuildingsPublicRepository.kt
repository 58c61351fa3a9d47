package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.entities.building.BuildingEntity
import kotlinx.coroutines.flow.Flow

interface BuildingsPublicRepository {

    suspend fun loadPublicBuildings(): Any

    /**
     * Nullable and non-suspending, so callers read it directly and must handle null.
     */
    fun getBuildingUuid(): String?

    suspend fun observeBuildings(): Flow<Resource<List<BuildingEntity>>>

    suspend fun refreshBuildings()

    suspend fun loadBuildingDetails(): Any

    suspend fun loadBuildingSettings(): Any

    suspend fun setBuildingFavorite(
        uuid: String,
        isFavorite: Boolean,
    )

    suspend fun loadBuildingCount(): Any
}
