/*
 * Ends a failed SSO sign-up by hiding loading, then showing the failure.
 */
package com.brilatix.modules.sso.presenter

import com.brilatix.entities.jwt.SsoAuthFailureType

suspend fun SsoPresenter.signUpWithSsoFailed(error: SsoAuthFailureType) {
    // Both calls are skipped when no view is attached.
    view?.hideLoading()
    view?.showAuthFailure(error)
}
