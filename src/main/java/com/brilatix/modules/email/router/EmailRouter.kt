/*
 * Routes the email screen to its next step: each method builds a fragment for the password,
 * sign-up or SSO sign-in screen from the entered email. It then pushes that fragment through the
 * injected EmailFragment's navigateTo with the back stack enabled, so pressing back returns to the
 * email screen.
 */
package com.brilatix.modules.email.router

import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.modules.email.contract.EmailContract
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.password.view.PasswordFragment
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.sso.view.SsoSignInFragment
import javax.inject.Inject

class EmailRouter @Inject constructor(
    private val fragment: EmailFragment
) : EmailContract.Router {

    override fun navigateToPassword(email: String) {
        PasswordFragment
            .newInstance(email)
            .also { fragment.navigateTo(fragment = it, addToBackStack = true) }
    }

    override fun navigateToSignUp(
        email: String,
        buildings: List<SignupBuildingEntity>?,
        isSingleSignOnFlow: Boolean,
        flow: SignUpFlow?
    ) {
        // The sign-up entity starts with only the email.
        SignUpEntity(email = email)
            .let {
                // Any building list is copied into a mutable list, and null stays null. No user
                // info is passed, and the single-sign-on flag is forwarded as fromSso.
                BaseSignUpFragment.newInstance(
                    signUpEntity = it,
                    signUpFlow = flow,
                    userInfo = null,
                    email = email,
                    ssoTransactionUuid = "",
                    buildings = buildings?.toMutableList(),
                    fromSso = isSingleSignOnFlow,
                    false
                )
            }
            .also { fragment.navigateTo(fragment = it, addToBackStack = true) }
    }

    /**
     * The SSO flag is passed through unchanged.
     */
    override fun navigateToSso(email: String, isSSoFlow: Boolean) {
        SsoSignInFragment.newInstance(email, isSSoFlow)
            .also { fragment.navigateTo(fragment = it, addToBackStack = true) }
    }
}
