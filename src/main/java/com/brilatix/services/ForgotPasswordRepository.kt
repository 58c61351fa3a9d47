/*
 * The reset-email, code-check and password-reset calls all return Unit, so a caller learns the
 * outcome only from normal completion or a thrown exception.
 */
package com.brilatix.services

import com.brilatix.entities.forgotpassword.EmailRequestEntity
import com.brilatix.entities.forgotpassword.ForgotPasswordRequestEntity

interface ForgotPasswordRepository {

    suspend fun sendResetEmail(emailRequestEntity: EmailRequestEntity)

    suspend fun verifyResetCode(verificationCode: Int, resetToken: String)

    suspend fun resetPassword(forgotPasswordRequest: ForgotPasswordRequestEntity)

    suspend fun resendResetEmail(emailRequestEntity: EmailRequestEntity)
}
