/*
 * observeFarms streams Resource-wrapped farm lists; loadFarmDetails returns Any, so callers must
 * cast its result.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.farm.FarmEntity
import kotlinx.coroutines.flow.Flow

interface FarmsRepository {

    suspend fun observeFarms(): Flow<Resource<List<FarmEntity>>>

    suspend fun loadFarmDetails(uuid: String): Any
}
