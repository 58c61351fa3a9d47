/*
 * Declares the two verification endpoints. A resend is a bodyless POST, and validation is a PUT
 * that carries the code in the URL path.
 */
package com.brilatix.app.data.verify.services

import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface VerifyApiService {

    @Headers("Content-Type: application/json")
    @POST("api/user-verification/code/resend")
    suspend fun resendCode()

    @Headers("Content-Type: application/json")
    @PUT("api/user-verification/code/{code}/consume")
    suspend fun validateCode(@Path("code") code: Int)
}
