/*
 * Exposes office attendance data through the OfficeRequestsRepository contract by delegating to
 * OfficeProxyApiService, so callers depend on the interface rather than the network service. Each
 * suspend method passes its arguments unchanged and returns the service result as is. Nothing is
 * caught here, so any exception the service throws reaches the caller.
 */
package com.brilatix.miniappsdk.data.repositories

import com.brilatix.miniappsdk.data.api.entities.AttendanceRequestPriority
import com.brilatix.miniappsdk.data.api.entities.AttendanceRequestsMetadata
import com.brilatix.miniappsdk.data.api.entities.AttendanceTerm
import com.brilatix.miniappsdk.data.api.entities.OfficeCreateRequest
import com.brilatix.miniappsdk.data.api.entities.OfficeRequest
import com.brilatix.miniappsdk.services.OfficeProxyApiService
import com.brilatix.miniappsdk.services.OfficeRequestsRepository

import javax.inject.Inject

/**
 * Receives the office proxy API service by constructor injection and forwards each call to it.
 */
class OfficeRequestsRepositoryImpl @Inject constructor(
                                                       private val officeProxyApiService: OfficeProxyApiService) : OfficeRequestsRepository {

    /**
     * Arguments go to the service in the order date, user, company, building. No checks happen
     * here, so empty or malformed strings reach the service unchanged.
     */
    override suspend fun getAttendanceRequests(date: String, userUuid: String, companyUuid: String, buildingUuid: String): List<OfficeRequest> =
        officeProxyApiService.getAttendanceRequests(date, userUuid, companyUuid, buildingUuid)

    override suspend fun getAttendancePriorities(): List<AttendanceRequestPriority> =
        officeProxyApiService.getAttendancePriorities()

    /**
     * Approval statuses come back typed as AttendanceRequestPriority, the same element type as the
     * priorities list.
     */
    override suspend fun getRequestsApprovalStatuses(): List<AttendanceRequestPriority> =
        officeProxyApiService.getRequestsApprovalStatuses()

    override suspend fun getAttendanceRequestsMetadata(date: String, companyUuid: String, buildingUuid: String): AttendanceRequestsMetadata =
        officeProxyApiService.getAttendanceRequestsMetadata(date, companyUuid, buildingUuid)

    override suspend fun createOrUpdateOfficeRequest(officeRequest: OfficeCreateRequest): OfficeRequest =
        officeProxyApiService.createOrUpdateOfficeRequest(officeRequest)

    override suspend fun getAttendancePolicy(companyUuid: String): List<AttendanceTerm> =
        officeProxyApiService.getAttendancePolicy(companyUuid)
}
