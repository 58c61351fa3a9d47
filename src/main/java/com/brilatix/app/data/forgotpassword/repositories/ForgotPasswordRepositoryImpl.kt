/*
 * Implements the forgot-password repository by turning domain request entities into data-layer
 * request objects and passing each to the matching call on the injected API service. Each method
 * suspends until its service call returns and yields no value, and exceptions from the service
 * reach the caller unchanged.
 */
package com.brilatix.app.data.forgotpassword.repositories

import com.brilatix.app.data.forgotpassword.entities.EmailRequest
import com.brilatix.app.data.forgotpassword.entities.ForgotPasswordRequest
import com.brilatix.app.data.forgotpassword.entities.ValidateCodeRequest
import com.brilatix.app.data.forgotpassword.services.ForgotPasswordApiService
import com.brilatix.entities.forgotpassword.EmailRequestEntity
import com.brilatix.entities.forgotpassword.ForgotPasswordRequestEntity
import com.brilatix.services.ForgotPasswordRepository
import javax.inject.Inject

class ForgotPasswordRepositoryImpl @Inject constructor(private val apiService: ForgotPasswordApiService) : ForgotPasswordRepository {

    override suspend fun verifyResetCode(verificationCode: Int, email: String) {
        // The code and email come in as separate arguments, so the request is built here instead
        // of mapped from an entity.
        val verificationEmail = ValidateCodeRequest(verificationCode, email)
        return apiService.validateCode(verificationEmail)
    }

    override suspend fun sendResetEmail(emailRequest: EmailRequestEntity) {
        apiService.requestCode(emailRequest.toEmailRequest())
    }

    /**
     * Uses the same mapping as sendResetEmail and differs only in calling resendCode.
     */
    override suspend fun resendResetEmail(emailRequest: EmailRequestEntity) {
        apiService.resendCode(emailRequest.toEmailRequest())
    }

    override suspend fun resetPassword(forgotPassword: ForgotPasswordRequestEntity) {
        return apiService.resetPassword(forgotPassword.toForgotPasswordRequest())
    }
}
