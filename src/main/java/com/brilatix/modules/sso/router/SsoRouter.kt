/*
 * Picks the next sign-up screen after SSO sign-in from the sign-up flow and opens it through the
 * injected fragment, always with addToBackStack set. SCIM and the three CSV SSO flows go to the
 * policies screen, SSO_DOMAIN_REQUIRED reached from SSO goes to account creation, and every other
 * case goes to the generic sign-up fragment.
 */
package com.brilatix.modules.sso.router

import androidx.core.os.bundleOf
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.signup.account.view.CreateAccountFragment
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.policies.view.PoliciesFragment
import com.brilatix.modules.sso.view.SsoSignInFragment
import javax.inject.Inject

class SsoRouter @Inject constructor(internal val fragment: SsoSignInFragment) : BaseRouter {

    fun routeSignUp(
        signUpEntity: SignUpEntity?,
        flow: SignUpFlow?,
        userInfoEntity: UserInfoEntity?,
        email: String,
        ssoTransactionUuid: String,
        ssoProviders: List<SignupBuildingEntity>?,
        fromSso: Boolean
    ) {
        // A null flow matches neither check and falls through to the final branch.
        if (flow == SignUpFlow.SCIM || flow in listOf(
                SignUpFlow.CSV_SSO_REQUIRED,
                SignUpFlow.CSV_SSO_OPTIONAL,
                SignUpFlow.CSV_SSO_OPTIONAL_CHOSEN_PROVIDER
            )
        ) {
            // Only these four keys reach the policies screen. The user info, email and provider
            // list are not passed on this path, and is_login_flow is fixed to false.
            val policiesArguments = bundleOf(
                "sign_up_entity" to signUpEntity,
                "from_sso" to fromSso,
                "sso_transaction_uuid" to ssoTransactionUuid,
                "is_login_flow" to false
            )
            fragment.navigateTo(PoliciesFragment.newInstance(policiesArguments), addToBackStack = true)
        } else if (fromSso && flow == SignUpFlow.SSO_DOMAIN_REQUIRED) {
            fragment.navigateTo(
                CreateAccountFragment.newInstance(signUpEntity, fromSso, ssoTransactionUuid),
                addToBackStack = true
            )
        } else {
            // The provider list is converted to a mutable list, and a null list stays null.
            val nextFragment = BaseSignUpFragment.newInstance(
                signUpEntity,
                flow,
                userInfoEntity,
                email,
                ssoTransactionUuid,
                ssoProviders?.toMutableList(),
                false,
                fromSso
            )
            fragment.navigateTo(nextFragment, addToBackStack = true)
        }
    }
}
