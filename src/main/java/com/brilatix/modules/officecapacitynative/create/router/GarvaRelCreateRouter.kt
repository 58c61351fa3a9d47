package com.brilatix.modules.officecapacitynative.create.router

import androidx.core.os.bundleOf
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.modules.officecapacitynative.create.contract.GarvaRelCreateContract
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import com.brilatix.modules.officecapacitynative.policies.view.GarvaRelPoliciesFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

/**
 * Holds the fragment bound by the component factory.
 */
class GarvaRelCreateRouter @Inject constructor(
    private val fragment: GarvaRelCreateFragment
) : GarvaRelCreateContract.Router {

    /**
     * The policy details screen is pushed onto the back stack, so Back returns to the form.
     */
    fun openPolicyDetails(policy: OfficeAgreementPolicyEntity) {
        fragment.navigateTo(GarvaRelPoliciesFragment.newInstance(policy), addToBackStack = true)
    }

    /**
     * The page is opened in the combined web view with the title in its toolbar.
     */
    fun openUrl(title: String?, url: String) {
        CombinedWebViewActivity.start(
            fragment.activity,
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false,
            )
        )
    }
}
