/*
 * Runs SSO sign-up as a suspend extension on SsoPresenter: the public entry builds a private
 * routine and runs it inside a coroutine scope. The routine fetches the SSO user name, stops on an
 * email mismatch, and otherwise looks up buildings by email domain and routes to sign-up. Each
 * outcome goes through presenter.runSsoStep with one of the small private step functions at the
 * end.
 */
package com.brilatix.modules.sso.presenter

import com.brilatix.entities.jwt.SsoAuthFailureType
import com.brilatix.entities.signup.SignUpEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

// Signs the user up through SSO: loads the SSO user name, then routes to sign-up with the buildings for the email domain.
private class SignUpWithSsoRoutine(
    private val presenter: SsoPresenter,
    private val email: String,
    private val ssoToken: String,
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            // Only set when loading the SSO user name fails.
            var ssoAuthFailureType: SsoAuthFailureType? = null
            // A failed name load is only logged and yields null, so sign-up can still go on
            // without first or last name.
            val ssoUserName = try {
                presenter.ssoRepository.loadSsoUserName(
                    presenter.redirectUrl ?: "",
                    email
                )
            } catch (t: Throwable) {
                Timber.d(t, "Unable to load SSO user name")
                ssoAuthFailureType = SsoAuthFailureType.fromThrowable(t)
                null
            }

            // Only EMAIL_MISMATCH stops the flow; other failure types fall through to the
            // buildings lookup.
            if (ssoAuthFailureType == SsoAuthFailureType.EMAIL_MISMATCH) {
                presenter.runSsoStep { signUpWithSsoMismatch(presenter, ssoAuthFailureType) }
                return
            }
            val buildingsEntities = presenter.authRepository.getBuildingsByEmail(
                email.substringAfterLast("@", email)
            )
            presenter.router.routeSignUp(
                SignUpEntity(
                    email = email,
                    firstName = ssoUserName?.firstName,
                    lastName = ssoUserName?.lastName
                ),
                presenter.loadSignUpFlow(),
                presenter.getUserInfoEntity(ssoUserName),
                email,
                ssoToken,
                buildingsEntities,
                true,
            )
            // Reached only when the buildings lookup and routing did not throw.
            presenter.runSsoStep { signUpWithSsoDone(presenter) }
        } catch (t: Throwable) {
            Timber.d(t, "Unable to get buildings by email")
            presenter.runSsoStep { signUpWithSsoFallback(presenter) }
        }
    }
}

/**
 * coroutineScope suspends until the routine has finished.
 */
suspend fun SsoPresenter.signUpWithSso(email: String, ssoToken: String) = coroutineScope {
    SignUpWithSsoRoutine(this@signUpWithSso, email, ssoToken).run(this)
}

private suspend fun signUpWithSsoMismatch(presenter: SsoPresenter, failureType: SsoAuthFailureType) =
    presenter.signUpWithSsoFailed(failureType)

private suspend fun signUpWithSsoDone(presenter: SsoPresenter) = presenter.hideSignUpLoading()

private suspend fun signUpWithSsoFallback(presenter: SsoPresenter) = presenter.signUpWithSsoUnknownFailure()
