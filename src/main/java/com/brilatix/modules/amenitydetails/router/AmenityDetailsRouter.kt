package com.brilatix.modules.amenitydetails.router

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.brilatix.modules.amenitydetails.contract.AmenityDetailsContract
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import javax.inject.Inject

class AmenityDetailsRouter @Inject constructor(
    private val fragment: AmenityDetailsFragment
) : AmenityDetailsContract.Router {

    /**
     * If the fragment is detached, activity is null and is passed to start unchanged; navigation
     * and microfrontend mode are always off for these pages.
     */
    override fun openUrl(url: String) {
        val activity: FragmentActivity? = fragment.activity
        CombinedWebViewActivity.start(
            activity, bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                // pages whose url contains "revel" are loaded without the default script
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to !url.contains("revel"),
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false,
            )
        )
    }

    override fun showShareSheet(branchUniversalObject: BranchUniversalObject, title: String?, link: String?) {
        // The error is ignored: the share text goes out with the generated link after it, or alone
        // when generation returns none; requireActivity throws if the fragment has detached by then.
        branchUniversalObject.generateShortUrl(fragment.requireContext(), LinkProperties()) { url, _ ->
            shareItem(fragment.requireActivity(), listOfNotNull(link, url).joinToString(" "), title)
        }
    }

    /**
     * Offers the text to the apps that take plain text, the title as the subject and the chooser's
     * title.
     */
    private fun shareItem(activity: Activity, text: String?, title: String?) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, title))
    }

}
