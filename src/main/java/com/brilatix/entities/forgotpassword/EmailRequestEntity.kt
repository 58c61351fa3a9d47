/*
 * Serializable email holder that converts to an EmailRequest carrying the same address.
 */
package com.brilatix.entities.forgotpassword

import com.brilatix.app.data.forgotpassword.entities.EmailRequest

import java.io.Serializable

data class EmailRequestEntity(
    val email: String
) : Serializable {

    fun toEmailRequest(): EmailRequest = EmailRequest(email)
}
