/*
 * A non-null token marks the user as SSO-authorized in preferences and continues to
 * checkBuildingsByDomain; otherwise an UNKNOWN failure is shown.
 */
package com.brilatix.modules.sso.presenter

import com.brilatix.entities.jwt.SsoAuthFailureType
import com.brilatix.entities.jwt.SsoAuthenticateV2Entity

suspend fun SsoPresenter.signInWithSsoV2Success(
    ssoAuthResponse: SsoAuthenticateV2Entity,
    tenantId: String,
    emailAddress: String
) {
    if (ssoAuthResponse.token != null) {
        // apply() queues the write without blocking, so the building check starts at once.
        sharedPreferences.edit().putBoolean("is_user_authorized_via_sso", true).apply()
        checkBuildingsByDomain(
            tenantId,
            emailAddress,
            true
        )
    } else {
        view?.showAuthFailure(SsoAuthFailureType.UNKNOWN)
    }
}
