package com.brilatix.core.modules.webview.contract

import android.webkit.ValueCallback
import com.brilatix.core.modules.view.BaseView

/**
 * The contract for a view containing a webContainer.
 */
interface BaseWebViewContract {
    interface View: BaseView {
        fun openUrl(url: String, title: String, canNavigate: Boolean)
        /**
         * Star projection lets any ValueCallback result type be passed.
         */
        fun setFileUploadCallback(callback: ValueCallback<*>)
        fun setJavascriptCallback(callback: ValueCallback<*>)
        fun close()
    }
}
