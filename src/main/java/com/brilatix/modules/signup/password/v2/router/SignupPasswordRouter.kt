/*
 * Router for the v2 sign-up password screen; it navigates through the fragment held by
 * BaseSignUpRouter to the policies screen or the email screen.
 */
package com.brilatix.modules.signup.password.v2.router

import android.os.Bundle
import androidx.core.os.bundleOf
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.signup.base.router.BaseSignUpRouter
import com.brilatix.modules.signup.password.v2.contract.SignupPasswordContract
import com.brilatix.modules.signup.password.v2.view.SignupPasswordFragment
import com.brilatix.modules.signup.policies.view.PoliciesFragment
import javax.inject.Inject

class SignupPasswordRouter @Inject constructor(
    fragment: SignupPasswordFragment
) : BaseSignUpRouter(fragment), SignupPasswordContract.Router {

    override fun openPolicies(signUpEntity: SignUpEntity) {
        // Hands the sign-up entity to the policies screen, with from_sso and is_login_flow both
        // set to false.
        val args = bundleOf(
            "sign_up_entity" to signUpEntity,
            "from_sso" to false,
            "is_login_flow" to false
        )
        fragment.navigateTo(PoliciesFragment.newInstance(args), addToBackStack = true)
    }

    override fun openEmail(email: String?) {
        // A null email is stored as a null string under signinEmail, and addToBackStack stays at
        // navigateTo's default.
        fragment.navigateTo(EmailFragment.newInstance(Bundle().apply {
            putString("signinEmail", email)
        }))
    }
}
