/*
 * Declares the Retrofit endpoints for mobile access. Each suspend function makes one HTTP call,
 * puts a building or instance UUID into the path, and converts the JSON reply to the declared
 * type. When a function returns a body type, a failure status comes back as an exception from the
 * call. The paths have no leading slash, so they resolve relative to the base URL of the Retrofit
 * instance.
 */
package com.brilatix.mobileaccess.data.mobileaccess.services

import com.brilatix.mobileaccess.data.mobileaccess.entities.CardStatusResponse
import com.brilatix.mobileaccess.data.mobileaccess.entities.DeviceAsSetupRequest
import com.brilatix.mobileaccess.data.mobileaccess.entities.DeviceSetupResponse
import com.brilatix.mobileaccess.data.mobileaccess.entities.MACInvitationResponse
import com.brilatix.mobileaccess.data.mobileaccess.entities.QrCodeRequest
import com.brilatix.mobileaccess.data.mobileaccess.entities.QrCodeResponse
import com.brilatix.mobileaccess.data.mobileaccess.entities.SCTokenResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface MobileAccessApiService {
    @GET("api/mac/v2/BUILDING/{buildingUuid}/user-token")
    suspend fun getSCToken(@Path("buildingUuid") buildingUuid: String): SCTokenResponse

    /**
     * Returns the raw Response rather than a body, so the caller checks the status code itself and
     * any reply content is discarded.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mac/v2/BUILDING/{buildingUuid}/users/current/request-access")
    suspend fun requestMobileAccess(@Path("buildingUuid") buildingUuid: String): Response<Unit>

    @Headers("Content-Type: application/json")
    @POST("api/mac/v2/building/{buildingUuid}/devices/setup-completed")
    suspend fun markDeviceAsSetup(@Body deviceAsSetup: DeviceAsSetupRequest, @Path("buildingUuid") buildingUuid: String)

    @GET("api/mac/v2/BUILDING/{buildingUuid}/users/current/invitations")
    suspend fun getUserInvitations(@Path("buildingUuid") buildingUuid: String): MACInvitationResponse

    @GET("api/buildings/{buildingUuid}/users/current/acs-state")
    suspend fun getCardStatus(@Path("buildingUuid") buildingUuid: String): CardStatusResponse

    @POST("api/mac/v1/device-setups")
    suspend fun deviceSetup() : DeviceSetupResponse

    @Headers("Content-Type: application/json")
    @POST("mobile-access/v1/instances/{instanceUuid}/users/current/access-codes")
    suspend fun generateQrCode(
        @Path("instanceUuid") instanceUuid: String,
        @Body body: QrCodeRequest
    ): QrCodeResponse
}
