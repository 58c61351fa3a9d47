/*
 * Routes actions from the company details screen to other screens. Website and chat links open the
 * combined web view activity with a bundle of web view flags. Map requests go to an external maps
 * app. Every target is reached through the activity of the injected fragment.
 */
package com.brilatix.modules.companydetails.router

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.brilatix.modules.companydetails.contract.CompanyDetailsContract
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class CompanyDetailsRouter @Inject constructor(
    private val fragment: CompanyDetailsFragment
) : CompanyDetailsContract.Router {

    override fun openWebsite(url: String) {
        // The bundle keys are string literals, so they must match exactly the keys the web view
        // side reads. Both flags are false for a plain website.
        val bundle = bundleOf(
            "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
            "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
            "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
        )
        val activity = fragment.activity
        CombinedWebViewActivity.start(activity, bundle)
    }

    override fun openChat(url: String, chatTitle: String) {
        // Unlike the website case, this adds the toolbar title and turns the default script off.
        // It sets navigation and microfrontend to true.
        val bundle = bundleOf(
            "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
            "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to chatTitle,
            "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
            "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to true,
            "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to true
        )

        val activity = fragment.activity

        CombinedWebViewActivity.start(activity, bundle)
    }

    override fun openMap(
        lat: String,
        lng: String,
        address: String
    ) {
        val pm = fragment.requireActivity()
            .packageManager

        if (pm != null) {
            // Only the address is encoded; the coordinates are inserted as given. For example, lat
            // "52.1", lng "4.3" and address "Main St 1" give geo:52.1,4.3?q=Main%20St%201.
            val geoUri =
                Uri.parse("geo:$lat,$lng?q=" + Uri.encode(address))

            val mapIntent = Intent(Intent.ACTION_VIEW, geoUri).apply { setPackage("com.google.android.apps.maps") }
            // If no installed activity resolves the intent pinned to that maps package, nothing
            // happens. There is no fallback app and no error.
            if (mapIntent.resolveActivity(pm) != null) {
                fragment.requireActivity().startActivity(mapIntent)
            }
        }
    }
}
