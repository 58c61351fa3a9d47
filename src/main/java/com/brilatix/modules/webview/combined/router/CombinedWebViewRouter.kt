/*
 * Carries out the combined web view's navigation requests through its fragment: it triggers a back
 * press, closes the host activity, or opens a URL in an outside app.
 */
package com.brilatix.modules.webview.combined.router

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import com.brilatix.modules.webview.combined.contract.CombinedWebViewContract
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment
import javax.inject.Inject

class CombinedWebViewRouter @Inject constructor(private val fragment: CombinedWebViewFragment) : CombinedWebViewContract.Router {

    /**
     * Does nothing if the fragment is detached or its activity is not a ComponentActivity.
     */
    override fun navigateBack() {
        (fragment.activity as? ComponentActivity)?.onBackPressed()
    }

    override fun finish() {
        fragment.activity?.finish()
    }

    override fun navigateToUrl(url: String) {
        // A detached fragment has no context, so the URL is silently ignored.
        fragment.context?.let {
            try {
                it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // No installed app handles this URL; nothing to open.
            }
        }
    }
}
