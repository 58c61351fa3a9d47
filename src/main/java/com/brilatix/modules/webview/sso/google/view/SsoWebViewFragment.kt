/*
 * Hosts a sign-on page in a WebView and hands the final redirect URL back to the calling activity
 * as its result. The base fragment drives the lifecycle through the overridden hooks, and
 * onViewCreated configures the WebView and loads the URL from the arguments. The presenter
 * supplies the WebView and Chrome clients, keeps the URL history used for back navigation and
 * calls finishWithRedirectUrl when the redirect is reached. Dependency injection must run before
 * the presenter is used, because presenter, colorsProvider and fontsProvider come from the lazily
 * built component.
 */
package com.brilatix.modules.webview.sso.google.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.security.KeyChain
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.webview.view.BaseWebViewFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.getStringOrDefault
import com.brilatix.core.utils.extensions.isNetworkAvailable
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentWebViewBinding
import com.brilatix.modules.webview.combined.presenter.ClientCertAliasCallback
import com.brilatix.modules.webview.sso.google.contract.SsoWebViewContract
import com.brilatix.modules.webview.sso.google.di.DaggerSsoWebViewComponent
import com.brilatix.modules.webview.sso.google.di.SsoWebViewComponent
import com.brilatix.modules.webview.sso.google.presenter.SsoWebViewPresenter

class SsoWebViewFragment : BaseWebViewFragment<SsoWebViewPresenter, SsoWebViewContract.View, FragmentWebViewBinding>(), SsoWebViewContract.View {

    companion object {
        const val ARGUMENT_URL_TO_LOAD = "SsoWebViewFragment.ARGUMENT_URL_TO_LOAD"
        const val ARGUMENT_REDIRECT_URL_TO_LOAD = "SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD"
        const val ARGUMENT_FULL_REDIRECT_URL = "SsoWebViewFragment.FULL_REDIRECT_URL"

        private const val USER_AGENT =
            "Mozilla/5.0 (Linux; Android 10; wv) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/88.0.4324.181 Mobile Safari/537.36"
    }

    /**
     * Built on first access, so it needs an attached activity whose application is HqoApplication;
     * otherwise the cast throws.
     */
    private val component: SsoWebViewComponent by lazy {
        DaggerSsoWebViewComponent
            .factory()
            .create((activity?.application as HqoApplication).appComponent, this)
    }

    override val viewForBind get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebViewBinding =
        FragmentWebViewBinding::inflate

    override fun getWebView(): WebView = binding.webView
    override fun getToolbarId() = R.id.toolbar

    override fun injectScript() {}

    // the sign-on page loads no texts
    override fun setLocalization(texts: Map<String, String>) {}

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * The page counts as active only while it is visible, resumed and marked visible to the user;
     * losing any one of these makes it inactive.
     */
    override fun isFragmentActive(): Boolean = isVisible && isResumed && userVisibleHint

    /**
     * Lets the system pick a stored certificate alias, passing the request's key types, issuers,
     * host and port; the callback passes the choice to the presenter together with the original
     * request.
     */
    override fun handleClientCertRequest(clientCertRequest: ClientCertRequest) {
        KeyChain.choosePrivateKeyAlias(
            requireActivity(),
            ClientCertAliasCallback(presenter, clientCertRequest, 1),
            clientCertRequest.keyTypes,
            clientCertRequest.principals,
            clientCertRequest.host,
            clientCertRequest.port,
            null
        )
    }

    /**
     * The caller reads the URL from the result intent under ARGUMENT_FULL_REDIRECT_URL; finishing
     * here also closes this fragment.
     */
    override fun finishWithRedirectUrl(redirectUrl: String) {
        requireActivity().run {
            val resultIntent = Intent()
            resultIntent.putExtra(ARGUMENT_FULL_REDIRECT_URL, redirectUrl)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun applyColors() {
        setTextViewColors(colorsProvider.getColor(), binding.toolbarBinding.titleText)
        iconTint = colorsProvider.getColor()
    }

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.toolbarBinding.titleText)
    }

    /**
     * Always reports the back press as handled. With a history of 3 URLs and a network connection
     * it steps the page back. With 1 URL, no network or a finish request it closes the activity
     * instead.
     */
    override fun tryPopBackStack(isFinishRequested: Boolean): Boolean {
        return if (isFinishRequested || presenter.urlHistory.size <= 1 || !requireContext().isNetworkAvailable()) {
            requireActivity().finish()
            true
        } else {
            presenter.navigateWebBack()
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing argument becomes an empty string and surrounding spaces are trimmed, so a
            // blank or malformed URL leaves the WebView unconfigured and empty.
            val url = getStringOrDefault(it, ARGUMENT_URL_TO_LOAD, "").trim()
            if (url.isNotEmpty() && URLUtil.isValidUrl(url)) {
                // May be null; it is passed unchanged with the start URL to the presenter's
                // client.
                val urlToReplaceWebView = arguments?.getString(ARGUMENT_REDIRECT_URL_TO_LOAD, null)
                with(getWebView()) {
                    settings.run {
                        javaScriptEnabled = true
                        setSupportZoom(true)
                        domStorageEnabled = true
                        displayZoomControls = false
                        builtInZoomControls = true
                        allowContentAccess = true
                        javaScriptCanOpenWindowsAutomatically = true
                        setSupportMultipleWindows(false)
                        // Pages are always fetched from the network, so no cached copy of an
                        // earlier sign-on is reused.
                        cacheMode = WebSettings.LOAD_NO_CACHE
                    }

                    webViewClient = presenter.getWebViewClient(urlToReplaceWebView, url)
                    webChromeClient = presenter.getWebChromeClient()
                    // A fixed user agent string replaces the WebView's default before the first
                    // load, so every request the page makes carries it.
                    settings.userAgentString = USER_AGENT
                    loadUrl(url)
                }
            }
        }
    }
}
