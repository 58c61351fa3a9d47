package com.brilatix.entities.forgotpassword

import java.io.Serializable

/**
 * Every field is required; the code is numeric, not text.
 */
data class ForgotPasswordRequestEntity(
    val code: Int,
    val email: String,
    val newPassword: String
) : Serializable
