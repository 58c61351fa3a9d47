/*
 * Declares the router, presenter and view roles for a screen that hosts a WebView together with a
 * header and footer. The view exposes WebView events such as alerts, geolocation, client
 * certificate, permission and file-chooser requests so they can be answered in the UI. The router
 * loads a URL or goes back, and the presenter adds nothing to BasePresenter.
 */
package com.brilatix.modules.webview.combined.contract

import android.net.Uri
import android.webkit.ClientCertRequest
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.webidentity.DefaultFooterEntity
import com.brilatix.entities.webidentity.DefaultHeaderEntity

interface CombinedWebViewContract {
    interface Router : BaseRouter {
        fun navigateToUrl(url: String)
        fun navigateBack()
    }

    interface Presenter : BasePresenter

    interface View : BaseView {

        fun showAlert(title: String?, message: String?, finish: Boolean)
        /**
         * The callback is the WebView's own; the page waits until it is invoked with the user's
         * decision for origin.
         */
        fun showGeolocationPrompt(origin: String?, callback: GeolocationPermissions.Callback)
        fun onClientCertRequest(clientCertRequest: ClientCertRequest)
        fun onPermissionRequest(permissionRequest: PermissionRequest)
        /**
         * Per WebChromeClient, filePathCallback must receive a result, or null on cancel, exactly
         * once, or later file choosers will not open.
         */
        fun onShowFileChooser(
            filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?,
        )

        fun getWebView(): WebView
        fun showPageTitle(webPageTitle: String)
        /**
         * Both footer and header accept null.
         */
        fun setFooter(footer: DefaultFooterEntity?)
        fun setHeader(header: DefaultHeaderEntity?)
        /**
         * Opens the page, with the sign-in parameters already added when asked for.
         */
        fun showExternalLink(url: String, scriptToLoad: String?, needDefaultScript: Boolean)
        fun isFullScreen(): Boolean
    }
}
