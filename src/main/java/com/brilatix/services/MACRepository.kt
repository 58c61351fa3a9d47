/*
 * Makes one call that returns a Resource-wrapped Flow of the MAC implementation response for a
 * building uuid.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.macmanager.MACImplementationResponseEntity
import kotlinx.coroutines.flow.Flow

interface MACRepository {

    suspend fun observeMacImplementation(buildingUuid: String): Flow<Resource<MACImplementationResponseEntity>>
}
