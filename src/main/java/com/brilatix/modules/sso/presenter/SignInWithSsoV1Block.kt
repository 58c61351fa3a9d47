/*
 * Links an SSO user through the repository, then passes the response with the same tenant and
 * email to signInWithSsoV1Success.
 */
package com.brilatix.modules.sso.presenter

import com.brilatix.entities.sso.SsoCreateUserInfoEntity

suspend fun SsoPresenter.signInWithSsoV1Block(
    tenantId: String,
    emailAddress: String,
    ssoCreateUserInfoEntity: SsoCreateUserInfoEntity
) {
    try {
        val ssoAuthResponse = ssoRepository.linkSsoUser(
            tenantId,
            emailAddress,
            ssoCreateUserInfoEntity
        )
        withMainContext { signInWithSsoV1Success(ssoAuthResponse, tenantId, emailAddress) }
    } catch (throwable: Throwable) {
        withMainContext { signInWithSsoV1Failure(throwable) }
    }
}
