/*
 * Turns the office-attendance API service into the GarvaRel repository contract, converting API
 * responses into domain entity types. Office requests come through the network-bound resource base
 * class. The binder below wraps the API call in a flow, and observeOffices remaps each Resource
 * that the inherited loadResource emits. Every other method is a one-shot suspend call that
 * fetches data once and copies fields into entity types, with no shared state between calls.
 */
package com.brilatix.app.data.garvarel.repositories

import com.brilatix.app.data.garvarel.entities.OfficeRequest
import com.brilatix.app.data.garvarel.services.GarvaRelApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.garvarel.AddOfficeRequestBodyEntity
import com.brilatix.entities.garvarel.GetOfficeRequestEntity
import com.brilatix.entities.garvarel.OfficeAgreementEntity
import com.brilatix.entities.garvarel.OfficeApprovalStatusEntity
import com.brilatix.entities.garvarel.OfficeMetadataEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.entities.garvarel.OfficeRequestEntity
import com.brilatix.services.GarvaRelRepository
import com.brilatix.app.data.garvarel.entities.AddOfficeRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GarvaRelRepositoryImpl @Inject constructor(
    private val apiService: GarvaRelApiService
) : CoNetworkBoundResource<GetOfficeRequestEntity, List<OfficeRequest>>(), GarvaRelRepository {

    /**
     * This binder tells the base class how to fetch the office-request list for a given
     * GetOfficeRequestEntity key.
     */
    override fun remoteResourceBinder() =
        object : CoRemoteResourceBinder<GetOfficeRequestEntity, List<OfficeRequest>> {
            // The four key fields are passed by position, so their order must match the service
            // method's parameter order: date, user, company, building.
            override suspend fun getResource(itemId: GetOfficeRequestEntity): Flow<List<OfficeRequest>> {
                return emitFlow {
                    apiService.getAttendanceOfficeRequests(
                        itemId.date,
                        itemId.userUuid,
                        itemId.companyUuid,
                        itemId.buildingUuid
                    )
                }
            }
        }

    /**
     * Fetches office priorities and copies id, uuid, description and name into
     * OfficePriorityEntity, keeping the order the server returned.
     */
    override suspend fun loadGarvaRel(): List<OfficePriorityEntity> {
        val priorities = apiService.getAttendanceOfficePriorities()
        return priorities.map {
            OfficePriorityEntity(
                id = it.id,
                uuid = it.uuid,
                description = it.description,
                name = it.name
            )
        }
    }

    /**
     * A null resource.data stays null rather than becoming an empty list, so an emission with no
     * data still reaches the caller as null.
     */
    override suspend fun observeOffices(officeId: GetOfficeRequestEntity): Flow<Resource<List<OfficeRequestEntity>?>> {
        // Re-wrap each resource with its data mapped to entities, keeping the status
        return loadResource(officeId).map { resource ->
            val data = resource.data?.map { it.toEntity() }
            when (resource.status) {
                Status.SUCCESS -> Resource.success(data)
                // Keeps both the error and any data already mapped, so callers can show earlier
                // results next to the failure.
                Status.ERROR -> Resource.error(resource.error, data)
                Status.LOADING -> Resource.loading(data)
            }
        }
    }

    /**
     * The id selects the office, and the result is that office's agreements, each copied field by
     * field.
     */
    override suspend fun loadOfficeById(officeId: String): List<OfficeAgreementEntity> {
        val officeAgreements = apiService.getAttendanceOfficeAgreements(officeId)
        return officeAgreements.map {
            OfficeAgreementEntity(
                uuid = it.uuid,
                description = it.description,
                isRequired = it.isRequired,
                type = it.type
            )
        }
    }

    /**
     * Each entity field is copied one-to-one into the API body, and the server's response is
     * returned after toEntity.
     */
    override suspend fun addOffice(addOfficeRequest: AddOfficeRequestBodyEntity): OfficeRequestEntity? {
        return apiService.addAttendanceOfficeRequest(
            AddOfficeRequestBody(
                companyUuid = addOfficeRequest.companyUuid,
                buildingUuid = addOfficeRequest.buildingUuid,
                department = addOfficeRequest.department,
                dateRequested = addOfficeRequest.dateRequested,
                arrivalTime = addOfficeRequest.arrivalTime,
                priorityId = addOfficeRequest.priorityId,
                reason = addOfficeRequest.reason,
                agreements = addOfficeRequest.agreements
            )
        ).toEntity()
    }

    /**
     * Returns approval statuses, mapped with the same four fields as priorities.
     */
    override suspend fun loadOffices(): List<OfficeApprovalStatusEntity> {
        val approvalStatuses = apiService.getAttendanceOfficeApprovalStatuses()
        return approvalStatuses.map {
            OfficeApprovalStatusEntity(
                id = it.id,
                uuid = it.uuid,
                description = it.description,
                name = it.name
            )
        }
    }

    /**
     * Only date, company and building are sent, so userUuid in the key has no effect on this call.
     */
    override suspend fun loadOfficeAvailability(metadataItem: GetOfficeRequestEntity): OfficeMetadataEntity? {
        return apiService.getAttendanceOfficeRequestsMetadata(
            metadataItem.date,
            metadataItem.companyUuid,
            metadataItem.buildingUuid,
        ).let {
            // Only capacity and the approved-request count are kept from the response.
            OfficeMetadataEntity(
                buildingCapacity = it.buildingCapacity,
                approvedRequestsCount = it.approvedRequestsCount
            )
        }
    }
}
