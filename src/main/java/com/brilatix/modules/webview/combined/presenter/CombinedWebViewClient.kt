/*
 * Drives page loading for the combined web screen and updates the navigation state kept on the
 * presenter. In non-router mode it records visited URLs unless the presenter's skipHistory or
 * pendingReload flag absorbs the load. It also reloads an empty full-screen page, injects a
 * webViewProps object into pages of the opened site's origin and runs any extra script. In router
 * mode a bundled navigation script is run instead. In both modes a finished page runs and clears
 * the presenter's pendingCallback, which is where PDF links intercepted in
 * shouldOverrideUrlLoading are finally loaded.
 */
package com.brilatix.modules.webview.combined.presenter

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.ClientCertRequest
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brilatix.core.utils.extensions.ensureUrlScheme
import com.brilatix.core.utils.extensions.getSavedLanguage
import com.brilatix.core.utils.extensions.isNetworkAvailable
import com.brilatix.core.utils.extensions.readAssetAsString
import io.embrace.android.embracesdk.WebViewClientSwazzledHooks
import java.net.URISyntaxException
import java.util.LinkedHashMap
import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject

/**
 * openedUrl is the page the screen started on; only its origin gates prop injection. extraScript
 * runs after each finished page in non-router mode only.
 */
class CombinedWebViewClient(
    @PublishedApi internal val presenter: CombinedWebViewPresenter,
    @PublishedApi internal val useRouter: Boolean,
    @PublishedApi internal val injectProps: Boolean,
    @PublishedApi internal val extraScript: String?,
    @PublishedApi internal val openedUrl: String
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon)
        // In router mode only the loader is shown; no history is kept and the superclass is not
        // called.
        if (useRouter) {
            if (url != "about:blank") {
                presenter.contractView?.showLoading()
            }
        } else {
            // about:blank and Google redirect links containing "url?sa=D&q=" are kept out of
            // history.
            val shouldSaveVisitedUrl =
                url != null && url != "about:blank"
                        && !url.contains("https://www.google.com/url?sa=D&q=")

            if (shouldSaveVisitedUrl) {
                when {
                    // Either flag suppresses one history entry, and both are cleared together.
                    // Example: the full-screen reload in onPageFinished sets pendingReload, so the
                    // reloaded URL is not recorded a second time.
                    presenter.skipHistory || presenter.pendingReload -> {
                        presenter.skipHistory = false
                        presenter.pendingReload = false
                    }

                    else -> {
                        // The !! holds because shouldSaveVisitedUrl already checked url for null.
                        presenter.visitedUrls.add(url!!)
                    }
                }
            }
            super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(
        view: WebView?,
        s: String?
    ) {
        if (useRouter) {
            // A deferred action, such as the PDF load queued in shouldOverrideUrlLoading, runs
            // after the current page finishes. It is cleared so it runs only once.
            if (presenter.pendingCallback != null) {
                presenter.contractView?.showLoading()
                presenter.pendingCallback?.invoke()
                presenter.pendingCallback = null
            }
            presenter.contractView?.hideLoading()

            // When the asset cannot be read, readAssetAsString gives null and no script is run.
            val script =
                presenter.context.readAssetAsString("micro_front_end_navigation_script.js")
            if (script != null) {
                view?.evaluateJavascript(script, null)
            }
        } else {
            // A full-screen page that finished with zero content height is loaded again.
            // pendingReload then keeps that reload out of visitedUrls in onPageStarted.
            if (view?.contentHeight == 0 && presenter.contractView?.isFullScreen() == true) {
                view.loadUrl(s.orEmpty())
                presenter.pendingReload = true
            }

            // The props, the user's token among them, go only to pages of the opened site's origin.
            if (injectProps && view != null && origin(s)?.equals(origin(openedUrl)) == true) {
                // LinkedHashMap keeps insertion order, so props appear in the script in this
                // order. buildingUuid is left out when unknown, and apiUrl carries the finished
                // page's URL.
                val param = LinkedHashMap<String, String?>().apply {
                    presenter.buildingsPublicRepository.getBuildingUuid()?.let {
                        put("buildingUuid", it)
                    }
                    s?.let {
                        put("apiUrl", s)
                    }
                    put(
                        "locale",
                        presenter.sharedPreferences.getSavedLanguage()?.languageCode
                            ?: Locale.getDefault().toLanguageTag()
                    )
                    put("appBrand", "samplebrand")
                    put("authToken", presenter.tokenProvider.getToken())
                }

                // The object body is built by hand: keys in single quotes, values through
                // JSONObject.quote, which escapes quotes and turns a null value into an empty
                // string literal.
                val formattedProp = StringBuilder()
                param.forEach { (key, value) ->
                    if (formattedProp.isNotEmpty()) {
                        formattedProp.append(",")
                    }
                    formattedProp.append("'%s'".format(key)).append(":")
                        .append(JSONObject.quote(value))
                }
                // Example result:
                // webViewProps={'locale':"en",'appBrand':"samplebrand",'authToken':"abc"}, which
                // the wrapper below assigns to window.
                val prop = "webViewProps={%s}".format(formattedProp)

                val script =
                    "(function() { window.$prop; })();"
                view.evaluateJavascript(script, null)
            }

            extraScript?.let {
                view?.evaluateJavascript(it, null)
            }

            if (presenter.pendingCallback != null) {
                presenter.contractView?.showLoading()
                presenter.pendingCallback?.invoke()
                presenter.pendingCallback = null
            }
            presenter.contractView?.hideLoading()
            super.onPageFinished(view, s)
        }
        // Runs in both modes, after every finished page.
        view?.clearCache(true)
    }

    /**
     * Ports are written out even when they are the default, so an implied port and an explicit
     * default port give the same origin.
     */
    private fun origin(url: String?) = url?.toHttpUrlOrNull()?.let { "${it.scheme}://${it.host}:${it.port}" }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        // The view handles certificate selection only when the "enable-certificate-selection"
        // preference is true (default false) and a view is bound; otherwise the superclass handles
        // the request.
        if (presenter.sharedPreferences.getBoolean("enable-certificate-selection", false)
            && presenter.contractView != null
            && request != null
        ) {
            presenter.contractView?.onClientCertRequest(request)
        } else {
            super.onReceivedClientCertRequest(view, request)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (useRouter) {
            presenter.contractView?.hideLoading()
            super.onReceivedError(view, request, error)
        } else {
            // While offline, errors are neither handled nor passed on. An unknown-scheme error
            // navigates back instead of showing the error page.
            if (presenter.context.isNetworkAvailable()) {
                if (error?.description == "net::ERR_UNKNOWN_URL_SCHEME") {
                    presenter.router.navigateBack()
                }
                else {
                    super.onReceivedError(view, request, error)
                }
            }
        }
    }

    /**
     * Returning true cancels WebView's own load of the request; false lets WebView load it.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request ?: return false
        val uri = request.url ?: return false
        val requestUrl: String = uri.toString()

        return when {
            // A URL ending in ".pdf" is not loaded now: the load is queued in pendingCallback for
            // the next onPageFinished. URLs already wrapped in the Google Docs viewer go on to the
            // checks below.
            requestUrl.takeLast(4) == ".pdf" && !requestUrl.contains("docs.google.com/gview?embedded=true&url=") -> {
                presenter.pendingCallback = {
                    uri.toString().ensureUrlScheme()?.let {
                        view?.loadUrl(it)
                    }
                }
                true
            }
            presenter.isExternalScheme(requestUrl) -> presenter.openUrlExternally(view, requestUrl, useRouter)
            URLUtil.isValidUrl(requestUrl).not() && requestUrl.contains("browse://open?") -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (intent.resolveActivity(presenter.context.packageManager) != null) {
                        presenter.context.startActivity(intent)
                    }
                    true
                } catch (e: URISyntaxException) {
                    false
                }
            }
            else ->  false
        }
    }
}
