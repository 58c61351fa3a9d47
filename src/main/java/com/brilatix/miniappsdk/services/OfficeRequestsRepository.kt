/*
 * Suspend contract whose parameter and return types match OfficeProxyApiService, so an
 * implementation can pass each call and its result through unchanged, and callers must call it
 * from a coroutine.
 */
package com.brilatix.miniappsdk.services

import com.brilatix.miniappsdk.data.api.entities.AttendanceRequestPriority
import com.brilatix.miniappsdk.data.api.entities.AttendanceRequestsMetadata
import com.brilatix.miniappsdk.data.api.entities.AttendanceTerm
import com.brilatix.miniappsdk.data.api.entities.OfficeCreateRequest
import com.brilatix.miniappsdk.data.api.entities.OfficeRequest

/**
 * Office requests through the office proxy: the calls of OfficeProxyApiService, one to one.
 */
interface OfficeRequestsRepository {
    /**
     * The four filters are plain strings in the order date, user, company, building, as the
     * service query expects.
     */
    suspend fun getAttendanceRequests(date: String, userUuid: String, companyUuid: String, buildingUuid: String): List<OfficeRequest>
    suspend fun getAttendancePriorities(): List<AttendanceRequestPriority>
    suspend fun getRequestsApprovalStatuses(): List<AttendanceRequestPriority>
    suspend fun getAttendanceRequestsMetadata(date: String, companyUuid: String, buildingUuid: String): AttendanceRequestsMetadata
    suspend fun createOrUpdateOfficeRequest(officeRequest: OfficeCreateRequest): OfficeRequest
    /**
     * Keyed by company only, with no date or building.
     */
    suspend fun getAttendancePolicy(companyUuid: String): List<AttendanceTerm>
}
