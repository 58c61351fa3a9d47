/*
 * Moves the fragment's hosted web view one step through its history on click: type 0 goes back,
 * and any other type goes forward.
 */
package webview

import android.view.View
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment

class WebViewNavigationClickListener(private val fragment: CombinedWebViewFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> with(CombinedWebViewFragment) { fragment.binding.webViewHost.goBack() }
            else -> with(CombinedWebViewFragment) { fragment.binding.webViewHost.goForward() }
        }
    }
}
