/*
 * Declares Retrofit suspend endpoints: a fixed request lists farms, and a caller-supplied path
 * returns one environment.
 */
package com.brilatix.app.data.farms.services

import com.brilatix.app.data.farms.entities.Environment
import com.brilatix.app.data.farms.entities.Farm
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FarmsApiService {
    @GET("list-farms?repo=helix&key=YOUR_FARMS_API_KEY")
    suspend fun getFarms(): List<Farm>

    /**
     * Because encoded = true leaves slashes in requestUrl unescaped, the value may span several
     * path segments, with environment appended as a query parameter.
     */
    @GET("{requestUrl}")
    suspend fun getEnvironment(
        @Path(value = "requestUrl", encoded = true) requestUrl: String,
        @Query("environment") environment: String
    ): Environment
}
