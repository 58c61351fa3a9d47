/*
 * Retrofit GET to /api/GetUUIDV3/ that sends three query parameters. accessToken goes into the
 * Authorization header exactly as given, and the response body is parsed into UUIDResponse.
 */
package com.ixtarex.stidcontroller.services

import com.ixtarex.stidcontroller.entities.UUIDResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface StidApiService {

    @GET("/api/GetUUIDV3/")
    suspend fun getUUIDV3(
        @Query("confName") configName: String,
        @Query("siteName") siteName: String,
        @Query("email") emailInfo: String,
        @Header("Authorization") accessToken: String,
    ): UUIDResponse
}
