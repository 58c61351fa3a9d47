package com.brilatix.modules.officecapacitynative.router

import androidx.core.os.bundleOf
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.modules.officecapacitynative.contract.GarvaRelContract
import com.brilatix.modules.officecapacitynative.policies.view.GarvaRelPoliciesFragment
import com.brilatix.modules.officecapacitynative.view.GarvaRelFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

/**
 * Opens the screens the office requests list leads to.
 */
class GarvaRelRouter @Inject constructor(val fragment: GarvaRelFragment):
    GarvaRelContract.Router {

    /**
     * The policy details screen is pushed onto the back stack, so Back returns to the list.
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
