/*
 * On dialog cancel, drops the captured photo and video URIs and answers the pending file request
 * with no files.
 */
package webview

import android.content.DialogInterface
import android.net.Uri
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment

class WebViewCancelListener(private val fragment: CombinedWebViewFragment): DialogInterface.OnCancelListener {
    override fun onCancel(dialog : DialogInterface) {
        with(CombinedWebViewFragment) {
            with(fragment) {
                pictureUri = null
                videoUri = null
                filePathCallback?.onReceiveValue(emptyArray<Uri>())
                // Cleared after answering, so the same callback is not answered twice.
                filePathCallback = null
            }
        }
    }

}
