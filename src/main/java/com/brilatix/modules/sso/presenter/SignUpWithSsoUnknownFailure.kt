/*
 * Hides loading, then shows the generic UNKNOWN SSO failure to the view.
 */
package com.brilatix.modules.sso.presenter

import com.brilatix.entities.jwt.SsoAuthFailureType

suspend fun SsoPresenter.signUpWithSsoUnknownFailure() {
    view?.hideLoading()
    view?.showAuthFailure(SsoAuthFailureType.UNKNOWN)
}
