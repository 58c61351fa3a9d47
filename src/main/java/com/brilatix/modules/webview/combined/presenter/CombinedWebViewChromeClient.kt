/*
 * Routes the WebView's browser-chrome events to the presenter and its bound view. When a page asks
 * for a new window, the link under the touch point goes one of three ways. It can go to the
 * presenter's external opener. It can be caught in a short-lived child WebView whose first
 * navigation is intercepted before the child is removed. Otherwise it is shown through the view's
 * external-link screen. Geolocation prompts, camera or microphone requests, page titles and file
 * choosers go through the presenter's nullable contractView, so nothing is forwarded while no view
 * is bound.
 */
package com.brilatix.modules.webview.combined.presenter

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brilatix.core.utils.extensions.ensureUrlScheme
import io.embrace.android.embracesdk.WebViewClientSwazzledHooks

/**
 * useRouter is passed unchanged to every openUrlExternally call made here, so it decides for both
 * the parent and the child window whether links go to the router or to an Intent.
 */
class CombinedWebViewChromeClient(
    @PublishedApi internal val presenter: CombinedWebViewPresenter,
    @PublishedApi internal val useRouter: Boolean
) : WebChromeClient() {

    /**
     * Returns true when the request is handled here: an external link was opened (the result of
     * openUrlExternally), or a child WebView was attached for an unknown hit type. Otherwise the
     * hit link is shown and the superclass result is returned.
     */
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        // Set initial scale
        view?.setInitialScale(1)

        // Stays empty unless the hit type is in hitTestTypes and the href bundle holds a "url"
        // entry at read time.
        var url = ""
        // Handle different types of hit test results
        when (view?.hitTestResult?.type) {
            in CombinedWebViewPresenter.hitTestTypes -> {
                // Handler on the current thread's looper; on a thread without a looper both
                // handler and message are null and url stays empty.
                val handler = Looper.myLooper()?.let { Handler(it) }
                val message = handler?.obtainMessage()
                view?.requestFocusNodeHref(message)
                url = message?.data?.getString("url") ?: ""

                if (url.isNotEmpty() && url != "about:blank" && (presenter.isExternalScheme(url) || useRouter)) {
                    return presenter.openUrlExternally(view, url, useRouter)
                }
            }
            // Unknown hit type, for example a window opened by script: a child WebView is created
            // and handed back through the WebViewTransport so the new window loads into it.
            WebView.HitTestResult.UNKNOWN_TYPE -> {
                // Without a view there is nothing to attach the child to, so the request is
                // reported as handled.
                val context: Context = view?.context ?: return true
                val newView = WebView(context).apply {
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                }

                view.addView(newView)
                val transport = resultMsg?.obj as? WebView.WebViewTransport
                transport?.webView = newView
                // Sending the message delivers the transport back to WebView, which then loads the
                // new window's content into newView.
                resultMsg?.sendToTarget()

                newView.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon)

                        super.onPageStarted(view, url, favicon)
                    }

                    override fun onPageFinished(webView: WebView?, url: String?) {
                        super.onPageFinished(webView, url)
                        // Cache is dropped after each child page, as CombinedWebViewClient does
                        // for the main page.
                        webView?.clearCache(true)
                    }

                    // The child's first navigation ends it. An external scheme goes to
                    // openUrlExternally with the parent view, any other URL is dropped, and the
                    // child is stopped and detached. Returning true keeps the child from loading
                    // the URL itself.
                    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
                        val requestUrl = request?.url?.toString()
                        requestUrl?.let {
                            if (presenter.isExternalScheme(it)) {
                                presenter.openUrlExternally(view, it, useRouter)
                            }
                        }
                        newView.stopLoading()
                        view.removeView(newView)
                        return true
                    }
                }
                return true
            }
        }

        // Show the link of the hit test result; for images use the focused link instead
        (view?.hitTestResult as WebView.HitTestResult).extra?.let { extra ->
            extra.ensureUrlScheme()?.let { finalUrl ->
                presenter.contractView?.showLoading()
                presenter.contractView?.showExternalLink(
                    if (finalUrl.isNotBlank()
                        && URLUtil.isValidUrl(finalUrl)
                        && CombinedWebViewPresenter.imageExtensions.any { finalUrl.endsWith(it) }) url else finalUrl,
                    null,
                    false
                )
            }
        }
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        // Without a callback the page could never receive an answer, so no prompt is shown.
        if (callback != null) {
            presenter.contractView?.showGeolocationPrompt(origin, callback)
        }
    }

    /**
     * Requests that include camera or microphone capture go to the view to decide. Any other
     * request is granted for every resource it asked for, and a null request is ignored.
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        if (request != null &&
            request.resources?.any { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE || it == PermissionRequest.RESOURCE_AUDIO_CAPTURE } == true
        ) {
            presenter.contractView?.onPermissionRequest(request)
        } else {
            request?.grant(request.resources)
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if (title != null) {
            presenter.contractView?.showPageTitle(title)
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        presenter.contractView?.onShowFileChooser(filePathCallback, fileChooserParams)
        // Returning true tells WebView the chooser is handled, so filePathCallback has to be
        // answered by the view. This is returned even when contractView is null and nothing is
        // forwarded.
        return true
    }
}
