/*
 * Logs a failed SSO V2 sign-in at debug level, hides loading, then shows the failure type mapped
 * from the throwable.
 */
package com.brilatix.modules.sso.presenter

import com.brilatix.entities.jwt.SsoAuthFailureType
import timber.log.Timber

suspend fun SsoPresenter.signInWithSsoV2Failure(throwable: Throwable) {
    Timber.d(throwable, "Unable to sign in with SSO V2")
    view?.hideLoading()
    view?.showAuthFailure(SsoAuthFailureType.fromThrowable(throwable))
}
