/*
 * Builds the next sign-up screen and pushes it through the host fragment's navigateTo. Every route
 * passes addToBackStack = true, so back navigation can undo each step. Screens get their inputs
 * either from a newInstance factory or from a bundleOf map whose string keys must match what the
 * target screen reads. The only state is the host fragment given at construction.
 */
package com.brilatix.modules.signup.base.router

import androidx.core.os.bundleOf
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.signup.account.view.CreateAccountFragment
import com.brilatix.modules.signup.base.contract.BaseSignUpContract
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.building.view.SelectBuildingFragment
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment
import com.brilatix.modules.signup.password.v2.view.SignupPasswordFragment
import com.brilatix.modules.signup.policies.view.PoliciesFragment
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment
import com.brilatix.modules.sso.view.SsoSignInFragment

/**
 * Every route below delegates to this fragment's navigateTo, so navigation happens in whatever
 * fragment manager that method uses.
 */
abstract class BaseSignUpRouter(val fragment: BaseSignUpFragment<*, *, *>) :
    BaseSignUpContract.Router {

    override fun openChooseProvider(
        signUpEntity: SignUpEntity?,
        fromSso: Boolean,
        ssoTransactionUuid: String
    ) {
        // The SSO transaction uuid travels with the entity so the account screen can continue the
        // same transaction.
        val createAccountFragment = CreateAccountFragment.newInstance(signUpEntity, fromSso, ssoTransactionUuid)
        fragment.navigateTo(fragment = createAccountFragment, addToBackStack = true)
    }

    override fun openCongrats() {
        // The congrats screen is always created with false, whatever flow led here.
        fragment.navigateTo(fragment = CongratsFragment.newInstance(false), addToBackStack = true)
    }

    override fun openSelectPrimaryBuilding(signUpEntity: SignUpEntity?, fromSso: Boolean) {
        // Despite the route name, this pushes VerifyAccountFragment, forwarding the entity and the
        // SSO flag.
        fragment.navigateTo(fragment = VerifyAccountFragment.newInstance(signUpEntity, fromSso), addToBackStack = true)
    }

    override fun openProviderAuth(signUpEntity: SignUpEntity?, fromSso: Boolean) {
        // This route pushes EnterCodeFragment with the same entity and SSO flag.
        fragment.navigateTo(fragment = EnterCodeFragment.newInstance(signUpEntity, fromSso), addToBackStack = true)
    }

    override fun openCreatePassword(signUpEntity: SignUpEntity?) {
        fragment.navigateTo(
            fragment = CreatePasswordFragment().apply {
                // The keys are read by the password screen; "from_sso" is fixed to false, so this
                // route never marks the step as SSO.
                arguments = bundleOf(
                    "sign_up_entity" to signUpEntity,
                    "from_sso" to false
                )
            },
            addToBackStack = true
        )
    }

    override fun openBuildingSelection(
        signUpEntity: SignUpEntity?,
        userInfo: UserInfoEntity?,
        email: String,
        uuid: String,
        buildings: List<SignupBuildingEntity>,
        fromSso: Boolean,
        isLoginFlow: Boolean
    ) {
        // toMutableList gives the factory its own copy, so changes the building screen makes do
        // not reach the caller's list.
        fragment.navigateTo(
            fragment = SelectBuildingFragment.newInstance(
                signUpEntity,
                userInfo,
                email,
                uuid,
                buildings.toMutableList(),
                fromSso,
                isLoginFlow
            ),
            addToBackStack = true
        )
    }

    override fun openAcceptTerms(
        signUpEntity: SignUpEntity?,
        userInfo: UserInfoEntity?,
        email: String,
        uuid: String,
        buildings: List<SignupBuildingEntity>,
        fromSso: Boolean,
        isLoginFlow: Boolean
    ) {
        // With a null flow the factory takes its fallback branch. For example, buildings = [B]
        // yields CreateAccountFragment with buildingUuid = B.uuid, while zero or several buildings
        // yield SelectBuildingFragment. The uuid argument is passed as the SSO transaction uuid.
        val acceptTermsFragment = BaseSignUpFragment.newInstance(
            signUpEntity,
            null,
            userInfo,
            email,
            uuid,
            buildings.toMutableList(),
            fromSso,
            isLoginFlow
        )
        fragment.navigateTo(fragment = acceptTermsFragment, addToBackStack = true)
    }

    override fun openVerifyAccount(
        signUpEntity: SignUpEntity?,
        otpLength: Int?
    ) {
        fragment.navigateTo(
            fragment = SignupPasswordFragment().apply {
                // The nullable OTP length goes under "argument_sign_up_code"; a null value is
                // stored as null rather than omitted.
                arguments = bundleOf(
                    "sign_up_entity" to signUpEntity,
                    "argument_sign_up_code" to otpLength
                )
            },
            addToBackStack = true
        )
    }

    override fun openEnterName(email: String) {
        // This route pushes the SSO sign-in screen with the email and a fixed true.
        fragment.navigateTo(fragment = SsoSignInFragment.newInstance(email, true), addToBackStack = true)
    }

    override fun openEnterCode(signUpEntity: SignUpEntity?, fromSso: Boolean, ssoTransactionUuid: String) {
        // The policies screen gets its arguments as a bundle, and "is_login_flow" is always false
        // here.
        fragment.navigateTo(fragment = PoliciesFragment.newInstance(
            bundleOf(
                "sign_up_entity" to signUpEntity,
                "from_sso" to fromSso,
                "sso_transaction_uuid" to ssoTransactionUuid,
                "is_login_flow" to false
            )
        ), addToBackStack = true)
    }

}
