package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.garvarel.AddOfficeRequestBodyEntity
import com.brilatix.entities.garvarel.GetOfficeRequestEntity
import com.brilatix.entities.garvarel.OfficeRequestEntity
import kotlinx.coroutines.flow.Flow

interface GarvaRelRepository {

    /**
     * observeOffices and loadOfficeAvailability take the same request type, so one request object
     * can drive both calls.
     */
    suspend fun observeOffices(request: GetOfficeRequestEntity): Flow<Resource<List<OfficeRequestEntity>>>

    suspend fun loadOffices(): Any

    suspend fun loadOfficeById(officeUuid: String): Any

    suspend fun loadOfficeAvailability(request: GetOfficeRequestEntity): Any

    suspend fun addOffice(body: AddOfficeRequestBodyEntity): Any

    suspend fun loadGarvaRel(): Any
}
