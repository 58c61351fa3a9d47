/*
 * Navigation for the about screen: the licenses page opens as a fragment inside the current
 * screen, while both legal pages go through openWebView, which starts the combined web view
 * activity with a bundle of arguments. The bundle passes the toolbar title and tracking screen,
 * and turns off navigation inside the page and microfrontend mode.
 */
package com.brilatix.modules.about.router

import androidx.core.os.bundleOf
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.modules.about.contract.AboutThisAppContract
import com.brilatix.modules.about.view.AboutThisAppFragment
import com.brilatix.modules.opensourcelicenses.view.OpenSourceLicensesFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class AboutThisAppRouter @Inject constructor(
    private val fragment: AboutThisAppFragment
) : AboutThisAppContract.Router {

    /**
     * The caller's localized title is passed through; the TrackScreensV2 value is the only bundle
     * entry that tells the two legal pages apart.
     */
    override fun openTermsOfService(title: String) = openWebView(
        title, TrackScreensV2.TERMS_OF_SERVICE
    )

    override fun openPrivacyPolicy(title: String) = openWebView(
        title, TrackScreensV2.PRIVACY_POLICY
    )

    /**
     * Pushes a new licenses fragment with no arguments.
     */
    override fun openOpenSourceLicenses() =
        fragment.navigateToFragment(OpenSourceLicensesFragment(), emptyMap(), true)

    // Both legal pages are opened from the same address
    fun openWebView(title: String, screenName: TrackScreensV2) =
        CombinedWebViewActivity.start(
            fragment.activity,
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to "https://legal.example/termsandconditions",
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false,
                "BaseWebViewFragment.ARGUMENT_TRACKING_SCREEN" to screenName
            ),
        )
}
