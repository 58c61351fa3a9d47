/*
 * Creates an SSO user through the repository; the response goes to signInWithSsoV2Success, and any
 * throwable goes to signInWithSsoV2Failure.
 */
package com.brilatix.modules.sso.presenter

import com.brilatix.entities.sso.SsoCreateUserInfoEntity

suspend fun SsoPresenter.signInWithSsoV2Block(
    tenantId: String,
    emailAddress: String,
    ssoCreateUserInfoEntity: SsoCreateUserInfoEntity
) {
    try {
        val ssoAuthResponse = ssoRepository.createSsoUser(
            tenantId,
            emailAddress,
            ssoCreateUserInfoEntity
        )
        // Tenant and email are passed on so the success path can check buildings by domain.
        withMainContext { signInWithSsoV2Success(ssoAuthResponse, tenantId, emailAddress) }
    } catch (throwable: Throwable) {
        withMainContext { signInWithSsoV2Failure(throwable) }
    }
}
