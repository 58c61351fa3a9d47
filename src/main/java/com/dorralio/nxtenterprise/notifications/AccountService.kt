/*
 * Retrofit interface with one suspending POST that sends the device registration body to
 * v1/devices, using the given Authorization header, and returns the bare response without a body.
 */
package com.dorralio.nxtenterprise.notifications

import com.dorralio.nxtenterprise.network.RegisterDeviceRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Registers this device's push token with the enterprise server.
 */
interface AccountService {
    @POST("v1/devices")
    suspend fun registerToken(
        @Body request: RegisterDeviceRequest,
        @Header("Authorization") authToken: String
    ): Response<Unit>
}
