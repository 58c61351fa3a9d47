/*
 * Adapts the verification Retrofit service to the VerifyRepository contract by forwarding each
 * suspend call unchanged, so network errors surface to the caller as thrown exceptions.
 */
package com.brilatix.app.data.verify.repositories

import com.brilatix.app.data.verify.services.VerifyApiService
import com.brilatix.services.VerifyRepository
import javax.inject.Inject

class VerifyRepositoryImpl
@Inject
constructor(
    private val service: VerifyApiService
) : VerifyRepository {

    override suspend fun resendCode() {
        service.resendCode()
    }

    override suspend fun validateCode(code: Int) {
        service.validateCode(code = code)
    }
}
