/*
 * Presenter for the SSO web screen, built on BaseWebViewPresenter and shared with
 * SsoWebViewClient, which reads and writes its public flags, history and pending action. It clears
 * all cookies when the view is created. It routes every non-blank navigation through a
 * connectivity check that swaps in a local no-connection page when offline. It answers
 * client-certificate requests with keys from the Android KeyChain inside a coroutine.
 */
package com.brilatix.modules.webview.sso.google.presenter

import android.content.Context
import android.content.SharedPreferences
import android.security.KeyChain
import android.webkit.ClientCertRequest
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.webview.presenter.BaseWebViewPresenter
import com.brilatix.core.utils.extensions.isNetworkAvailable
import com.brilatix.modules.webview.sso.google.contract.SsoWebViewContract
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class SsoWebViewPresenter @Inject constructor(
    private val context: Context,
    val sharedPreferences: SharedPreferences,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : BaseWebViewPresenter(context, sharedPreferences, trackRepository, defaultCoroutinesScope, defaultDispatchersProvider), SsoWebViewContract.Presenter {

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement SsoWebViewContract.View leaves view null, so the client's
        // SSO-specific calls are skipped.
        this.view = view as? SsoWebViewContract.View
    }
    override fun getExtraHeaders(url: String): Map<String, String> {
        // With this empty map, loads from handleUrlOverride carry no extra headers.
        return mapOf()
    }

    override fun onViewCreated() {
        // Removing every cookie on view creation makes each session start without cookies from
        // earlier ones. flush writes the removal to persistent storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    override fun unbindView() {
        this.view = null
    }

    /**
     * Set by the client for a blank page it reloads; the reload's onPageStarted skips its history
     * entry.
     */
    var reloadPending = false

    /**
     * Makes the next onPageStarted skip its history entry (a load that replays a known URL).
     */
    var ignoreNextLoad = false

    /**
     * A load held back by the client (a PDF link) until it is run.
     */
    var pendingAction: (() -> Unit)? = null

    /**
     * Each call builds a new client bound to this presenter. Its url is the address shown by the
     * offline fallback on load errors.
     */
    fun getWebViewClient(redirectUrl: String?, url: String): WebViewClient =
        SsoWebViewClient(redirectUrl, this, url)

    /**
     * Every non-blank URL is loaded by the presenter, so it carries the screen's headers and the
     * connection check.
     */
    fun shouldHandleUrl(url: String?): Boolean = !url.isNullOrBlank()

    fun handleUrlOverride(view: WebView?, url: String?): Boolean {
        val newUrl = url ?: return false
        // Returning true tells the web view that the presenter owns this navigation, whether it
        // loads the URL or the no-connection page.
        loadWithConnectionCheck(view, newUrl) { view?.loadUrl(newUrl, getExtraHeaders(newUrl)) }
        return true
    }

    /**
     * Runs a blocking action off the main thread.
     */
    fun executeAction(action: () -> Unit) {
        launchCoroutine { action() }
    }

    override fun loadWithConnectionCheck(
        view: WebView?,
        url: String,
        loadBlock: () -> Unit,
    ) {
        if (!context.isNetworkAvailable()) {
            // The offline page is built from the webview_no_connection string with the url passed
            // as both format arguments. It is loaded with no base or history URL.
            view?.loadDataWithBaseURL(
                /* baseUrl = */ null,
                `$InternalALPlugin`.formatString(
                    context,
                    arrayOf(url, url),
                    R.string.webview_no_connection
                ),
                /* mimeType = */ "text/html",
                /* encoding = */ "UTF-8",
                /* historyUrl = */ null
            )
            // Hides the loading indicator directly, since the attempted url is not loaded.
            this.view?.hideLoading()
        } else {
            loadBlock()
        }
    }

    companion object {
        @JvmStatic
        @Suppress("SwallowedException")
        fun SsoWebViewPresenter.proceedClientCertRequest(
            clientCertRequest: ClientCertRequest,
            alias: String?
        ) {
            executeAction {
                // A null alias means no certificate was chosen. cancel lets the web view remember
                // that choice, while ignore in the failure path does not.
                if (alias == null) {
                    clientCertRequest.cancel()
                } else {
                    // The KeyChain lookups can block, which is why they run inside executeAction.
                    // Any failure, such as denied access to the alias, is logged and the request
                    // is ignored.
                    try {
                        clientCertRequest.proceed(
                            KeyChain.getPrivateKey(context, alias),
                            KeyChain.getCertificateChain(context, alias)
                        )
                    } catch (e: Throwable) {
                        Timber.d(e, "Unable to proceed with private keys")
                        clientCertRequest.ignore()
                    }
                }
            }
        }
    }
}
