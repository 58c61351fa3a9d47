/*
 * Navigation for the enter-code screen, built by Dagger with the bound fragment and using the base
 * sign-up router's fragment for transitions.
 */
package com.brilatix.modules.signup.entercode.router

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.signup.base.router.BaseSignUpRouter
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class EnterCodeRouter @Inject constructor(
    fragment: EnterCodeFragment
) : BaseSignUpRouter(fragment), EnterCodeContract.Router {

    override fun navigateToEmail(email: String) {
        // The email goes into a bundle under signinEmail, which is the only argument handed to the
        // new EmailFragment.
        val bundle = Bundle().apply {
            putString("signinEmail", email)
        }
        fragment.navigateTo(EmailFragment.newInstance(bundle))
    }
}
