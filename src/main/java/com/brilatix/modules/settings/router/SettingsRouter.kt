/*
 * Carries out the settings screen's navigation using the injected fragment. Some calls start
 * activities, some replace the content with other fragments through navigateToFragment, and the
 * rest open the combined web view with a bundle of literal keys. Confirmation sheets are shown as
 * child fragments of the settings fragment.
 */
package com.brilatix.modules.settings.router

import androidx.core.os.bundleOf
import app.helpers.Helpers
import com.brilatix.core.di.SalesforceListener
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1
import com.brilatix.modules.languagepicker.v1.view.LanguagesV1Activity
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.opensourcelicenses.view.OpenSourceLicensesFragment
import com.brilatix.modules.settings.contract.SettingsContract
import com.brilatix.modules.settings.view.SettingsFragment
import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class SettingsRouter @Inject constructor(
    private val fragment: SettingsFragment,
    private val salesforceListener: SalesforceListener
) : SettingsContract.Router {

    override fun openLanguages() {
        // When the fragment is detached its activity is null, and nothing starts.
        fragment.activity?.let {
            Helpers.startActivityOf(it, LanguagesV1Activity::class.java)
        }
    }

    override fun openOpenSourceLicenses() {
        fragment.navigateToFragment(OpenSourceLicensesFragment(), emptyMap(), true)
    }

    /**
     * Both public wrappers, openTermsOfService and openPrivacyPolicy, pass a tracking screen value
     * here, while openWebPage passes null.
     */
    fun openCombinedWebView(title: String?, baseUrl: TrackScreensV2?) {
        CombinedWebViewActivity.start(
            fragment.activity,
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to "https://legal.example/terms-and-conditions",
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false,
                "BaseWebViewFragment.ARGUMENT_TRACKING_SCREEN" to baseUrl
            )
        )
    }

    override fun openMain() {
        MainActivity.startMainActivity(fragment.activity, true)
    }

    override fun openTermsOfService(title: String) {
        openCombinedWebView(title, TrackScreensV2.TERMS_OF_SERVICE)
    }

    override fun openUpdatePassword() {
        fragment.navigateToFragment(UpdatePasswordFragment(), emptyMap(), true)
    }

    override fun openWebPage(page: String?) {
        openCombinedWebView(page, null)
    }

    override fun openPrivacyPolicy(title: String) {
        openCombinedWebView(title, TrackScreensV2.PRIVACY_POLICY)
    }

    override fun showConfirmationSheet(
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        listener: ConfirmationBottomSheetV1.ConfirmationBottomSheetListener?
    ) {
        // The sheet is attached to childFragmentManager, so it is tied to the settings fragment's
        // lifecycle. The tag lets findFragmentByTag find it later.
        fragment.run {
            ConfirmationBottomSheetV1().apply {
                // The texts go in the arguments bundle before show, so the sheet can read them
                // when it is created.
                arguments = bundleOf(
                    "confirmation_message" to message,
                    "confirmation_positive_button" to positiveButtonText,
                    "confirmation_negative_button" to negativeButtonText
                )
                // The listener is set as a plain field on the instance, not stored in the bundle.
                this.listener = listener
            }.show(fragment.childFragmentManager, "ConfirmationBottomSheet")
        }
    }
}
