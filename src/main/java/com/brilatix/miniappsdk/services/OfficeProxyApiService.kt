/*
 * Retrofit endpoints for the office proxy: a user's attendance requests, a company's per-date
 * metadata, the priority and approval-status lists, a company's attendance agreements, and one
 * POST that creates or updates a request. The paths have no leading slash, so Retrofit resolves
 * them under the base URL's path. As suspend calls, they throw on non-2xx responses.
 */
package com.brilatix.miniappsdk.services

import com.brilatix.miniappsdk.data.api.entities.AttendanceRequestPriority
import com.brilatix.miniappsdk.data.api.entities.AttendanceRequestsMetadata
import com.brilatix.miniappsdk.data.api.entities.AttendanceTerm
import com.brilatix.miniappsdk.data.api.entities.OfficeCreateRequest
import com.brilatix.miniappsdk.data.api.entities.OfficeRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OfficeProxyApiService {

    /**
     * Date, user, company and building all go out as query parameters, and the reply is decoded
     * into a list of OfficeRequest.
     */
    @GET("api/office-requests")
    suspend fun getAttendanceRequests(@Query(value = "date") date: String,
                                      @Query(value = "user_uuid") userUuid: String,
                                      @Query(value = "company_uuid") companyUuid: String,
                                      @Query(value = "building_uuid") buildingUuid: String): List<OfficeRequest>

    @GET("api/office-capacity/priorities")
    suspend fun getAttendancePriorities(): List<AttendanceRequestPriority>

    /**
     * Decodes into the same element type as the priority list.
     */
    @GET("api/office-capacity/approval-statuses")
    suspend fun getRequestsApprovalStatuses(): List<AttendanceRequestPriority>

    @GET("api/office-requests-metadata")
    suspend fun getAttendanceRequestsMetadata(@Query(value = "date") date: String,
                                              @Query(value = "company_uuid") companyUuid: String,
                                              @Query(value = "building_uuid") buildingUuid: String): AttendanceRequestsMetadata

    @Headers("Accept: application/json; charset=utf-8",
            "Accept-Encoding: gzip",
            "Content-Type: application/json; charset=utf-8")
    /**
     * Sends the whole OfficeCreateRequest as the JSON body and decodes the reply into one
     * OfficeRequest.
     */
    @POST("api/office-requests")
    suspend fun createOrUpdateOfficeRequest(@Body officeRequest: OfficeCreateRequest): OfficeRequest

    @GET("api/companies/{companyUuid}/attendance-agreements")
    suspend fun getAttendancePolicy(@Path(value = "companyUuid") companyUuid: String): List<AttendanceTerm>
}
