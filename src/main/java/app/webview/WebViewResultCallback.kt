package app.webview

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.brilatix.core.modules.webview.view.BaseWebViewFragment

// Passes picked files to the web view's pending file chooser; caseIndex 0 handles a single Uri, others a list.
class WebViewResultCallback(
    private val fragment: BaseWebViewFragment<*, *, *>,
    private val caseIndex: Int
) : ActivityResultCallback<Any?> {
    /**
     * Case 0 expects a single Uri and others a List<Uri>. A null result sends an empty array, so
     * the pending callback still receives a value.
     */
    override fun onActivityResult(result: Any?) {
        when (caseIndex) {
            0 -> {
                val uri = result as Uri?
                fragment.filePathCallback?.onReceiveValue(if (uri == null) arrayOf() else arrayOf(uri))
            }
            else -> {
                val uris = result as List<Uri>?
                fragment.filePathCallback?.onReceiveValue(if (uris == null) arrayOf() else uris.toTypedArray())
            }
        }
    }
}
