/*
 * observeOffices streams Resource-wrapped office lists whose list may be null; the rest are
 * one-shot loads and an add. observeOffices and loadOfficeAvailability take the same
 * GetOfficeRequestEntity, and both the availability result and the added office are nullable.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.garvarel.AddOfficeRequestBodyEntity
import com.brilatix.entities.garvarel.GetOfficeRequestEntity
import com.brilatix.entities.garvarel.OfficeAgreementEntity
import com.brilatix.entities.garvarel.OfficeApprovalStatusEntity
import com.brilatix.entities.garvarel.OfficeMetadataEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.entities.garvarel.OfficeRequestEntity
import kotlinx.coroutines.flow.Flow

interface GarvaRelRepository {

    suspend fun observeOffices(request: GetOfficeRequestEntity): Flow<Resource<List<OfficeRequestEntity>?>>

    suspend fun loadOffices(): List<OfficeApprovalStatusEntity>

    /**
     * Returns a list of agreements for a single office uuid, which may be empty or hold several.
     */
    suspend fun loadOfficeById(officeUuid: String): List<OfficeAgreementEntity>

    suspend fun loadOfficeAvailability(request: GetOfficeRequestEntity): OfficeMetadataEntity?

    suspend fun addOffice(body: AddOfficeRequestBodyEntity): OfficeRequestEntity?

    suspend fun loadGarvaRel(): List<OfficePriorityEntity>
}
