/*
 * Declares a Retrofit endpoint that fetches UI metadata for the mobile access credentialing
 * vertical of one building.
 */
package com.brilatix.app.data.macmanager.services

import com.brilatix.app.data.macmanager.entities.MACImplementationResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface MACApiService {

    @GET("api/verticals/MOBILE_ACCESS_CREDENTIALING/BUILDING/{buildingUuid}/ui-metadata")
    suspend fun getMACImplementation(
        @Path("buildingUuid") buildingUuid: String
    ): MACImplementationResponse
}
