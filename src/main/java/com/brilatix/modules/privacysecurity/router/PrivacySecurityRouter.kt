/*
 * Carries out the privacy and security screen's navigation, using the injected fragment as the
 * anchor for every action. Password update is fragment navigation, the confirmation prompt is a
 * bottom sheet on the fragment's child fragment manager, the terms open in a separate web view
 * activity, and navigateToMain starts the main activity.
 */
package com.brilatix.modules.privacysecurity.router

import androidx.core.os.bundleOf
import com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.privacysecurity.contract.PrivacySecurityContract
import com.brilatix.modules.privacysecurity.view.PrivacySecurityFragment
import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class PrivacySecurityRouter @Inject constructor(
    private val fragment: PrivacySecurityFragment
) : PrivacySecurityContract.Router {

    override fun navigateToUpdatePassword() {
        fragment.navigateToFragment(UpdatePasswordFragment(), emptyMap(), true)
    }

    override fun showConfirmationBottomSheet(
        title: String,
        description: String,
        positiveButton: String,
        negativeButton: String,
        buttonsColor: Int,
        iconId: Int,
        listener: ConfirmationBottomSheetV2.ConfirmationBottomSheetV2Listener
    ) {
        val bottomSheet = ConfirmationBottomSheetV2.newInstance(
            title = title,
            message = description,
            positiveButton = positiveButton,
            negativeButton = negativeButton,
            positiveButtonColor = buttonsColor,
            iconResId = iconId,
        )
        // The listener is set on the instance after creation because newInstance takes only
        // display values.
        bottomSheet.listener = listener
        // Using the child fragment manager ties the sheet's lifecycle to this fragment rather than
        // to the whole activity.
        bottomSheet.show(fragment.childFragmentManager, "ConfirmationBottomSheetV2")
    }

    override fun openTermsAndConditions(toolbarTitle: String) {
        // The keys are literal strings that must match exactly what the web view screens read.
        // Navigation and micro-frontend mode are turned off, and the tracking screen is passed as
        // an explicit null.
        val args = bundleOf(
            "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to "https://terms.example/terms-and-conditions",
            "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to toolbarTitle,
            "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
            "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false,
            "BaseWebViewFragment.ARGUMENT_TRACKING_SCREEN" to null
        )
        CombinedWebViewActivity.start(fragment.activity, args)
    }

    override fun navigateToMain() {
        MainActivity.startMainActivity(fragment.activity, true)
    }
}
