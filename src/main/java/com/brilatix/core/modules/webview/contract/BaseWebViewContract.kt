package com.brilatix.core.modules.webview.contract

import android.net.Uri
import android.webkit.ValueCallback
import com.brilatix.core.modules.view.BaseView

/**
 * The contract for a view containing a webContainer.
 */
interface BaseWebViewContract {
    interface View: BaseView {
        fun loadWebView(urlToLoad: String, scriptToLoad: String?, needDefaultScript: Boolean)
        /**
         * The callback receives the chosen files, or null when none was chosen.
         */
        fun openFileChooser(filePathCallback: ValueCallback<Array<Uri>>?)
        fun openMultipleFileChooser(filePathCallback: ValueCallback<Array<Uri>>?)
        fun close()
    }
}
