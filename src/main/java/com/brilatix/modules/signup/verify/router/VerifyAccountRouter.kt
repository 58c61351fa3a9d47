/*
 * Sends the user from verification back to email entry, clearing the fragment back stack before it
 * navigates to a new EmailFragment built from a bundle.
 */
package com.brilatix.modules.signup.verify.router

import android.os.Bundle
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.signup.base.router.BaseSignUpRouter
import com.brilatix.modules.signup.verify.contract.VerifyAccountContract
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment
import javax.inject.Inject

class VerifyAccountRouter @Inject constructor(
    fragment: VerifyAccountFragment
) : BaseSignUpRouter(fragment), VerifyAccountContract.Router {

    override fun openEmail(email: String?) {
        fragment.clearFragmentsBackStack()
        val bundle = Bundle()
        // The email goes into the bundle under "signinEmail", a different key from the preference
        // key the presenter reads; a null email is stored as null.
        bundle.putString("signinEmail", email)
        fragment.navigateTo(EmailFragment.newInstance(bundle))
    }
}
