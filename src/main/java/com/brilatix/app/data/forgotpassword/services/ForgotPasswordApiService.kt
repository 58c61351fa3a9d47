/*
 * Declares the Retrofit endpoints for the reset-password code flow, all under the same
 * user-verification path. Send and resend take an email body over POST, while validate and consume
 * take a request body over PUT. Each call returns Unit, so a caller learns only whether it
 * succeeded or threw.
 */
package com.brilatix.app.data.forgotpassword.services

import com.brilatix.app.data.forgotpassword.entities.EmailRequest
import com.brilatix.app.data.forgotpassword.entities.ForgotPasswordRequest
import com.brilatix.app.data.forgotpassword.entities.ValidateCodeRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface ForgotPasswordApiService {

    /**
     * Send and resend share the EmailRequest body and differ only in the final path segment.
     */
    @POST("api/user-verification/code/reset-password/send")
    @Headers("Content-Type: application/json")
    suspend fun requestCode(@Body email: EmailRequest)

    @POST("api/user-verification/code/reset-password/resend")
    @Headers("Content-Type: application/json")
    suspend fun resendCode(@Body email: EmailRequest)

    /**
     * The consume endpoint takes the full ForgotPasswordRequest, which is separate from the body
     * the validate call sends.
     */
    @PUT("api/user-verification/code/reset-password/consume")
    @Headers("Content-Type: application/json")
    suspend fun resetPassword(@Body request: ForgotPasswordRequest)

    @PUT("api/user-verification/code/reset-password/validate")
    @Headers("Content-Type: application/json")
    suspend fun validateCode(@Body request: ValidateCodeRequest)
}
