/*
 * Opens a payment web page in PaymentWebViewActivity on behalf of PaymentsFragment. The URL, an
 * optional script to run and a toolbar title are packed into the intent's extras. Each value sits
 * under a fixed string key.
 */
package com.brilatix.modules.payment.router

import android.content.Intent
import androidx.core.os.bundleOf
import com.brilatix.modules.payment.contract.PaymentsContract
import com.brilatix.modules.payment.view.PaymentsFragment
import com.brilatix.modules.webview.payment.view.PaymentWebViewActivity
import javax.inject.Inject

class PaymentsRouter @Inject constructor(private val fragment: PaymentsFragment) : PaymentsContract.Router {

    override fun openWebView(url: String?, title: String?, scriptToLoad: String?) {
        // Nothing happens when the fragment is not attached to an activity, because there is no
        // context to start from.
        fragment.activity?.let {
            // Null arguments are stored as null entries under their keys rather than left out.
            val extras = bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD" to scriptToLoad,
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title
            )

            val intent = Intent(it, PaymentWebViewActivity::class.java)
            intent.putExtras(extras)
            it.startActivity(intent)
        }
    }
}
