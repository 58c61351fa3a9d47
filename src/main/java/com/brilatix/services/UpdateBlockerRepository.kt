/*
 * Declares one call that streams Resource-wrapped update blocker lists for a building; the list
 * itself may be null.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.updateblocker.UpdateBlockerWhitelabelEntity
import kotlinx.coroutines.flow.Flow

interface UpdateBlockerRepository {

    suspend fun observeUpdateBlockers(buildingUuid: String): Flow<Resource<List<UpdateBlockerWhitelabelEntity>?>>
}
