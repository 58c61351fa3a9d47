/*
 * Resends and validates a verification code; both calls return nothing.
 */
package com.brilatix.services

interface VerifyRepository {

    suspend fun resendCode()

    suspend fun validateCode(verificationCode: Int)
}
