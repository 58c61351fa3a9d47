/*
 * Holds a reset code, email and new password as a Serializable value; toForgotPasswordRequest
 * passes all three, in that order, to ForgotPasswordRequest.
 */
package com.brilatix.entities.forgotpassword

import com.brilatix.app.data.forgotpassword.entities.ForgotPasswordRequest

import java.io.Serializable

data class ForgotPasswordRequestEntity(
    val code: Int,
    val email: String,
    val newPassword: String
) : Serializable {

    fun toForgotPasswordRequest(): ForgotPasswordRequest = ForgotPasswordRequest(code, email, newPassword)
}
