/*
 * Acts as the WebView client for a single sign-on page and reports to the presenter. When a page's
 * URL contains redirectUrl, it hides the WebView and, on page start, hands that URL to the view to
 * finish. PDF links are held back as a pending action, and other links go to the presenter's
 * override rules. Page starts add URLs to the presenter's urlHistory unless ignoreNextLoad or
 * reloadPending is set. A blank page is reloaded only once, tracked through reloadedBlankUrl.
 */
package com.brilatix.modules.webview.sso.google.presenter

import android.graphics.Bitmap
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brilatix.core.utils.extensions.ensureUrlScheme
import com.brilatix.modules.webview.sso.google.contract.SsoWebViewContract
import io.embrace.android.embracesdk.WebViewClientSwazzledHooks

class SsoWebViewClient(
    private val redirectUrl: String?,
    private val presenter: SsoWebViewPresenter,
    private val url: String,
) : WebViewClient() {

    /**
     * Holds the URL of the last blank page reloaded, so the same URL is not reloaded again if it
     * stays blank; it resets once a page with content finishes.
     */
    private var reloadedBlankUrl: String? = null

    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        val ssoView = presenter.view as? SsoWebViewContract.View
        // A blank page is reloaded once, only while the fragment is active. reloadPending makes the
        // reload's onPageStarted skip its history entry.
        if (view != null && view.contentHeight == 0 && url != reloadedBlankUrl && ssoView != null && ssoView.isFragmentActive()) {
            reloadedBlankUrl = url
            view.reload()
            presenter.reloadPending = true
        } else if (view != null && view.contentHeight > 0) {
            reloadedBlankUrl = null
        }
        presenter.view?.hideLoading()
        view?.clearCache(true)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Retries with the constructor's url rather than the failing request; the default error
        // handling is passed as a lambda, so the presenter decides whether it runs.
        presenter.loadWithConnectionCheck(view, url) {
            super.onReceivedError(view, request, error)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        if (!redirectUrl.isNullOrBlank() && request?.url?.toString()?.contains(redirectUrl) == true) {
            view?.visibility = View.GONE
            return false
        }

        val isPdf = request
            ?.url
            ?.toString()
            ?.takeLast(4) == ".pdf"

        if (isPdf && request?.url?.toString()?.startsWith("docs.google.com/gview?embedded=true&url=") == false) {
            // Returning true cancels this load; the stored action loads the URL later, with a
            // scheme added.
            presenter.pendingAction = {
                request.url?.let {
                    view?.loadUrl(it.toString().ensureUrlScheme())
                }
            }
            return true
        }

        val newUrl = request?.url?.toString()
        return if (presenter.shouldHandleUrl(newUrl)) {
            presenter.handleUrlOverride(view, newUrl)
        } else {
            false
        }
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        val ssoView = presenter.view as? SsoWebViewContract.View
        // The custom certificate chooser is used only when this preference is true and the view
        // implements the contract; otherwise the default handling runs.
        if (presenter.sharedPreferences.getBoolean("enable-certificate-selection", false) && ssoView != null && request != null) {
            ssoView.handleClientCertRequest(request)
        } else {
            super.onReceivedClientCertRequest(view, request)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon)
        if (redirectUrl != null && url != null && url.contains(redirectUrl)) {
            view?.visibility = View.GONE
            (presenter.view as SsoWebViewContract.View?)?.finishWithRedirectUrl(url)
        }
        if (url != "about:blank") {
            if (url != null) {
                if (!url.startsWith("https://www.google.com/url?sa=D&q=")) {
                    // Either flag skips one history entry, and both are cleared together, so a
                    // single skip uses up both.
                    if (!presenter.ignoreNextLoad && !presenter.reloadPending) {
                        presenter.urlHistory.add(url)
                    } else {
                        presenter.ignoreNextLoad = false
                        presenter.reloadPending = false
                    }
                }
            }
            // Loading shows for every URL except about:blank, including redirect links that are
            // left out of the history.
            presenter.view?.showLoading()
        }
        super.onPageStarted(view, url, favicon)
    }
}
