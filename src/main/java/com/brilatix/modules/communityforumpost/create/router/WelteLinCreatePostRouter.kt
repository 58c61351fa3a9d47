/*
 * Screen router whose one action opens the community terms page in CombinedWebViewActivity, using
 * the injected fragment's host activity as the launching context.
 */
package com.brilatix.modules.communityforumpost.create.router

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.brilatix.modules.communityforumpost.create.contract.WelteLinCreatePostContract
import com.brilatix.modules.communityforumpost.create.view.WelteLinCreatePostFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class WelteLinCreatePostRouter @Inject constructor(
    val fragment: WelteLinCreatePostFragment
) : WelteLinCreatePostContract.Router {

    override fun openTermsAndConditions() {
        fragment.activity.apply {
            // The argument keys are plain string literals, so they must exactly match the keys the
            // web view reads. Both flags are passed as false.
            CombinedWebViewActivity.start(this, bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to "https://community.example/termsandconditions",
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
            ))
        }
    }
}
