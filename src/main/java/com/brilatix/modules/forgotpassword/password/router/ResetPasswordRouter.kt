/*
 * Routes the reset-password screen in two directions: going back opens a web view activity on a
 * fixed terms page, with navigation and microfrontend flags off, while success pushes a congrats
 * screen through the hosting fragment.
 */
package com.brilatix.modules.forgotpassword.password.router

import androidx.core.os.bundleOf
import com.brilatix.modules.forgotpassword.password.contract.ResetPasswordContract
import com.brilatix.modules.forgotpassword.password.view.ResetPasswordFragment
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class ResetPasswordRouter @Inject constructor(
    private val fragment: ResetPasswordFragment
) : ResetPasswordContract.Router {

    override fun navigateBack() {
        val activity = fragment.activity
        // The keys are literal strings, so the web view side must read these exact texts.
        val bundle = bundleOf(
            "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to "https://terms.example/termsandconditions",
            "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
            "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
        )
        CombinedWebViewActivity.start(activity, bundle)
    }

    override fun navigateToSuccess() {
        val fragment = CongratsFragment.newInstance(true)
        // The local fragment shadows the injected one, so this.fragment is needed to reach the
        // host.
        this.fragment.navigateTo(
            fragment = fragment,
            addToBackStack = true
        )
    }
}
