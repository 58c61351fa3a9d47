/*
 * Opens one license entry in the combined web view activity, passing its arguments as a bundle
 * keyed by plain strings. The page URL comes from the entry's first license, moved from http to
 * https. The toolbar title is a formatted string built from the project and version.
 */
package com.brilatix.modules.opensourcelicenses.router

import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity
import com.brilatix.modules.opensourcelicenses.contract.OpenSourceLicensesContract
import com.brilatix.modules.opensourcelicenses.view.OpenSourceLicensesFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class OpenSourceLicensesRouter @Inject constructor(private val fragment: OpenSourceLicensesFragment) :
    OpenSourceLicensesContract.Router {

    companion object {
        /**
         * Prefixes used to rewrite plain-http license links to https before loading.
         */
        private const val HTTPS = "https://"
        private const val HTTP = "http://"
    }

    override fun openLicense(item: OpenSourceLicenseEntity) {
        // requireContext throws if the fragment is not attached, so this must run while it is on
        // screen.
        fragment.requireContext().run {
            CombinedWebViewActivity.start(this,
                bundleOf(
                    "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to item.licenses?.firstOrNull()?.licenseUrl?.replace(
                        HTTP,
                        HTTPS
                    ),
                    "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to getString(
                        R.string.open_source_item_title,
                        item.project,
                        item.version
                    ),
                    "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                    "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                    "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
                )
            )
        }
    }
}
