/*
 * Declares the Retrofit endpoints for office attendance: creating a request, listing requests and
 * their metadata for one date, and fetching the approval status, priority and per-company
 * agreement lists. Each call is a suspend function that returns the decoded response body.
 */
package com.brilatix.app.data.garvarel.services

import com.brilatix.app.data.garvarel.entities.AddOfficeRequestBody
import com.brilatix.app.data.garvarel.entities.OfficeAgreement
import com.brilatix.app.data.garvarel.entities.OfficeApprovalStatus
import com.brilatix.app.data.garvarel.entities.OfficeMetadata
import com.brilatix.app.data.garvarel.entities.OfficePriority
import com.brilatix.app.data.garvarel.entities.OfficeRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GarvaRelApiService {

    /**
     * Sends the body as JSON and returns the office request decoded from the response.
     */
    @Headers("Content-Type: application/json")
    @POST("api/office-requests")
    suspend fun addAttendanceOfficeRequest(@Body officeRequest: AddOfficeRequestBody): OfficeRequest

    /**
     * Retrofit drops any query parameter whose value is null, so each nullable filter narrows the
     * list only when supplied; date is always sent.
     */
    @GET("api/office-requests")
    suspend fun getAttendanceOfficeRequests(
        @Query("date") date: String,
        @Query("user_uuid") userUuid: String?,
        @Query("company_uuid") companyUuid: String?,
        @Query("building_uuid") buildingUuid: String?
    ): List<OfficeRequest>

    /**
     * Takes the same date, company and building filters as the request list, minus the user, and
     * returns one metadata object instead of a list.
     */
    @GET("api/office-requests-metadata")
    suspend fun getAttendanceOfficeRequestsMetadata(
        @Query("date") date: String,
        @Query("company_uuid") companyUuid: String?,
        @Query("building_uuid") buildingUuid: String?
    ): OfficeMetadata

    @GET("api/office-capacity/approval-statuses")
    suspend fun getAttendanceOfficeApprovalStatuses(): List<OfficeApprovalStatus>

    @GET("api/office-capacity/priorities")
    suspend fun getAttendanceOfficePriorities(): List<OfficePriority>

    /**
     * The company UUID is substituted into the URL path, so agreements are always fetched for
     * exactly one company.
     */
    @GET("api/companies/{companyUuid}/attendance-agreements")
    suspend fun getAttendanceOfficeAgreements(@Path("companyUuid") companyUuid: String): List<OfficeAgreement>
}
