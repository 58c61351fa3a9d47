/*
 * Routes three page-script calls to a callback. finish and hideBottomNavigationBar ignore their
 * argument, while postMessage reacts only to the exact string navigationStateChange and drops
 * everything else.
 */
package com.brilatix.core.modules.webview.webinterface

import android.webkit.JavascriptInterface

internal class MicroFrontendWebViewInterface(
    private val callback: MicroFrontendWebViewInterfaceCallback
) {

    @JavascriptInterface
    fun finish(message: String?) {
        callback.finish()
    }

    @JavascriptInterface
    fun hideBottomNavigationBar(message: String?) {
        callback.onHideBottomNavigationBar()
    }

    @JavascriptInterface
    fun postMessage(message: String?) {
        if (message == "navigationStateChange") {
            callback.onNavigationStateChange()
        }
    }
}
