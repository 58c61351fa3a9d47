package com.dorralio.nxtenterprise.network

import com.dorralio.nxtenterprise.network.model.EnterpriseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The enterprise (tenant) the signed-in account belongs to. The response model is internal to
 * the SDK, so the call is too.
 */
interface EnterpriseService {
    @GET("v1/enterprise")
    suspend fun getEnterprise(@Header("Authorization") authToken: String): Response<EnterpriseResponse>
}
