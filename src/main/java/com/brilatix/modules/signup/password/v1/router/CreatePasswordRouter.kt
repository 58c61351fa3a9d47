/*
 * Routes the create-password screen through the fragment held by BaseSignUpRouter. It opens the
 * congrats screen, opens the email screen with the given address, or starts a separate web view
 * activity for the terms.
 */
package com.brilatix.modules.signup.password.v1.router

import android.os.Bundle
import androidx.core.os.bundleOf
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.signup.base.router.BaseSignUpRouter
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import com.brilatix.modules.signup.password.v1.contract.CreatePasswordContract
import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class CreatePasswordRouter @Inject constructor(
    fragment: CreatePasswordFragment
) : BaseSignUpRouter(fragment), CreatePasswordContract.Router {

    override fun openCongratsForConfirmedUser() {
        // Passes false to CongratsFragment.newInstance and explicitly asks for this transaction to
        // be added to the back stack.
        fragment.navigateTo(CongratsFragment.newInstance(false), addToBackStack = true)
    }

    override fun openEmail(email: String) {
        // No addToBackStack argument is passed here, unlike openCongratsForConfirmedUser, so
        // addFragment's default applies.
        fragment.navigateTo(EmailFragment.newInstance(Bundle().apply {
            // The address is passed under the key signinEmail, so EmailFragment has to read it
            // with exactly that key.
            putString("signinEmail", email)
        }))
    }

    override fun openTerms(title: String?) {
        // This starts an activity rather than swapping fragments, so it needs the fragment's
        // context, and requireContext throws if the fragment is not attached. The title may be
        // null, the URL is fixed, and the script, navigation and microfrontend flags are all
        // false.
        CombinedWebViewActivity.start(fragment.requireContext(), bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to "https://terms.example/conditions",
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
        ))
    }
}
