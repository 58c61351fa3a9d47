/*
 * Builds the enter-code fragment with the email stored under the argument key "email". It then
 * opens that fragment through the verify fragment's navigation and keeps it on the back stack, so
 * Back returns to this screen.
 */
package com.brilatix.modules.forgotpassword.verify.router

import androidx.core.os.bundleOf
import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment
import com.brilatix.modules.forgotpassword.verify.contract.ForgotPasswordVerifyAccountContract
import com.brilatix.modules.forgotpassword.verify.view.ForgotPasswordVerifyAccountFragment
import javax.inject.Inject

class ForgotPasswordVerifyAccountRouter @Inject constructor(private val fragment: ForgotPasswordVerifyAccountFragment) : ForgotPasswordVerifyAccountContract.Router {
    override fun navigateToEnterCode(email: String?) {
        val enterCodeFragment = ForgotPasswordEnterCodeFragment()
        // A null email is stored as a null entry, not left out.
        enterCodeFragment.arguments = bundleOf("email" to email)
        fragment.navigateTo(enterCodeFragment, addToBackStack = true)
    }
}
