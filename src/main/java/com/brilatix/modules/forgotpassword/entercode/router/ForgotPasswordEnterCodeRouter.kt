/*
 * Moves from the code entry screen to ResetPasswordFragment, passing it the email and code as
 * arguments and keeping this step on the back stack.
 */
package com.brilatix.modules.forgotpassword.entercode.router

import androidx.core.os.bundleOf
import com.brilatix.modules.forgotpassword.entercode.contract.ForgotPasswordEnterCodeContract
import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment
import com.brilatix.modules.forgotpassword.password.view.ResetPasswordFragment
import javax.inject.Inject

class ForgotPasswordEnterCodeRouter @Inject constructor(private val fragment: ForgotPasswordEnterCodeFragment) : ForgotPasswordEnterCodeContract.Router {

    override fun navigateNext(code: Int, email: String) {
        fragment.navigateTo(
            ResetPasswordFragment().apply {
                // The argument keys are plain strings, so the receiving fragment has to read them
                // with these exact names and types (String email, Int code).
                arguments = bundleOf(
                    "email" to email,
                    "code" to code)
            },
            addToBackStack = true)
    }
}
