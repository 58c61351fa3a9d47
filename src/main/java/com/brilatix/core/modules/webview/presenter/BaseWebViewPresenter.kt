/*
 * Drives a web view screen from its presenter. The WebViewClient it builds sends every link
 * through a network check and loads it with the screen's extra headers. It also records each page
 * that starts in urlHistory and shows or hides the bound view's loading state around each page.
 * navigateWebBack walks that history back with the WebView last seen in onPageStarted, so it can
 * load only after a page has started.
 */
package com.brilatix.core.modules.webview.presenter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.webview.contract.BaseWebViewContract
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Presenter of a web view screen: keeps the visited URLs, adds the screen's headers to each load
 * and injects the screen's script when a page finishes.
 */
abstract class BaseWebViewPresenter(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    trackRepository: TrackRepositoryV2,
    scope: CoroutineScope,
    dispatchersProvider: DispatchersProvider
) : CommonPresenter(scope, dispatchersProvider, trackRepository), BasePresenter {

    var view: BaseWebViewContract.View? = null

    val contractView: BaseWebViewContract.View?
        get() = view

    var scriptToLoad: String? = null

    var needDefaultScript: Boolean = true

    /**
     * URLs loaded so far, the current one last.
     */
    val urlHistory = mutableListOf<String>()

    private var webView: WebView? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the web view contract leaves view null, so every later
        // call on the view is skipped.
        this.view = view as? BaseWebViewContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {}

    open fun getExtraHeaders(url: String): Map<String, String> = mapOf()

    /**
     * Parameters handed to the page's script; none by default.
     */
    open fun buildWebViewParams(apiUrl: String?): Map<String, String> = mapOf()

    open fun getWebChromeClient(): WebChromeClient? = null

    open fun updateTitle(webPageTitle: String) {}

    /**
     * Runs [loadBlock] when a network is available; otherwise nothing loads.
     */
    open fun loadWithConnectionCheck(view: WebView?, url: String, loadBlock: () -> Unit) {
        if (context.isNetworkAvailable()) {
            loadBlock()
        } else {
            // With no network the load is dropped and only the loading indicator goes away, so the
            // page on screen stays as it was.
            this.view?.hideLoading()
        }
    }

    open fun getWebViewClient(needDefaultScript: Boolean, scriptToLoad: String?, urlToLoad: String): WebViewClient =
        object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request leaves the load to the WebView. Any other URL is loaded here with
                // the extra headers, so returning true stops the WebView from loading it itself.
                val url = request?.url?.toString() ?: return false
                loadWithConnectionCheck(view, url) { view?.loadUrl(url, getExtraHeaders(url)) }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webView = view
                // Only a URL that differs from the last entry is added. Example: with history [a,
                // b], b starting again adds nothing, while c starting gives [a, b, c].
                url?.takeIf { urlHistory.lastOrNull() != it }?.let { urlHistory.add(it) }
                this@BaseWebViewPresenter.view?.showLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // scriptToLoad here is the getWebViewClient argument, which shadows the property,
                // so a client keeps the script it was built with. A null or empty script runs
                // nothing.
                scriptToLoad?.takeIf { it.isNotEmpty() }?.let { view?.evaluateJavascript(it, null) }
                this@BaseWebViewPresenter.view?.hideLoading()
            }
        }

    /**
     * Goes back to the previous URL of [urlHistory].
     */
    fun navigateWebBack() {
        // Both the current and the previous URL are removed because onPageStarted adds the
        // previous one back. Example: [a, b, c] becomes [a], b loads, and its start gives [a, b].
        // With one entry or none, nothing happens.
        if (urlHistory.size > 1) {
            urlHistory.removeAt(urlHistory.lastIndex)
            val previous = urlHistory.removeAt(urlHistory.lastIndex)
            webView?.let { loadWithConnectionCheck(it, previous) { it.loadUrl(previous, getExtraHeaders(previous)) } }
        }
    }

    fun safeLaunch(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(block)
}
