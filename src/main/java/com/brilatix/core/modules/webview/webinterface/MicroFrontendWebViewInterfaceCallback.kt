/*
 * Receiver for the three events raised by MicroFrontendWebViewInterface.
 */
package com.brilatix.core.modules.webview.webinterface

internal interface MicroFrontendWebViewInterfaceCallback {
    fun onNavigationStateChange()
    fun onHideBottomNavigationBar()
    fun finish()
}
