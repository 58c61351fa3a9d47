/*
 * Sends the sign-up policies screen on to its next step: a web view activity for policy text, the
 * email step, or the main screen. Each method builds a bundle and either starts an activity or
 * navigates through the fragment held by the base router.
 */
package com.brilatix.modules.signup.policies.router

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.signup.base.router.BaseSignUpRouter
import com.brilatix.modules.signup.policies.contract.PoliciesContract
import com.brilatix.modules.signup.policies.view.PoliciesFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class PoliciesRouter @Inject constructor(
        fragment: PoliciesFragment) : BaseSignUpRouter(fragment), PoliciesContract.Router {

    override fun openPolicyDetails(title: String) {
        // requireContext throws if the fragment is not attached, so this must run while the screen
        // is live.
        fragment.requireContext().let { context ->
            val args = bundleOf(
                    Pair("BaseWebViewFragment.ARGUMENT_URL_TO_LOAD", "https://policies.example/terms-and-conditions"),
                    Pair("com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE", title),
                    Pair("BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT", false),
                    Pair("BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED", false),
                    Pair("BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND", false)
            )
            // The title only labels the toolbar; the page address is fixed, so every call loads
            // the same page.
            CombinedWebViewActivity.start(context, args)
        }
    }

    override fun openEmail(email: String) {
        // EmailFragment receives the email under the "signinEmail" key.
        val args = bundleOf(Pair("signinEmail", email))
        fragment.navigateToFragment(EmailFragment.newInstance(args))
    }

    override fun navigateWithSharedElements(sharedViews: Map<View, String>, signInBundle: Bundle) {
        // The sign-in bundle becomes the main fragment's arguments unchanged.
        val fragment = MainFragment().apply { arguments = signInBundle }
        // The local val shadows the inherited fragment, so this.fragment is needed to navigate
        // from the current screen with the shared views.
        this.fragment.navigateToFragment(fragment, sharedViews)
    }
}
