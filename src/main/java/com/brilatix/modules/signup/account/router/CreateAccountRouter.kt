/*
 * Routes the create-account screen onward to the email screen, using the fragment that
 * BaseSignUpRouter receives.
 */
package com.brilatix.modules.signup.account.router

import android.os.Bundle
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.signup.account.contract.CreateAccountContract
import com.brilatix.modules.signup.account.view.CreateAccountFragment
import com.brilatix.modules.signup.base.router.BaseSignUpRouter
import javax.inject.Inject

class CreateAccountRouter @Inject constructor(
    fragment: CreateAccountFragment,
) : BaseSignUpRouter(fragment), CreateAccountContract.Router {
    override fun navigateToNextStep(email: String) {
        // The email reaches EmailFragment as an argument under the key "signinEmail", so any code
        // reading it must use this exact key.
        val signinFragment = EmailFragment.newInstance(Bundle().apply {
            putString("signinEmail", email)
        })
        fragment.navigateTo(signinFragment)
    }
}
