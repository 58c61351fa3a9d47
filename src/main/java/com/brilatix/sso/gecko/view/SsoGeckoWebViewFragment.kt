package com.brilatix.sso.gecko.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The SSO sign-in page on the Gecko branch of the SSO web view activity. It takes the same
 * arguments as the standard SSO web view fragment and hands back the same result: once the page
 * goes to the redirect URL, that full URL is returned to the caller with RESULT_OK.
 *
 * The Gecko engine is not part of this build; the page runs in the platform web view.
 */
class SsoGeckoWebViewFragment : Fragment() {

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).also { webView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString(ARGUMENT_URL_TO_LOAD).orEmpty().trim()
        // An empty or invalid URL leaves the page empty, as in the standard fragment.
        if (url.isEmpty() || !URLUtil.isValidUrl(url)) return
        val redirectUrl = arguments?.getString(ARGUMENT_REDIRECT_URL_TO_LOAD, null)
        webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // No earlier sign-in page is served from the cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val next = request.url.toString()
                    if (!redirectUrl.isNullOrEmpty() && next.startsWith(redirectUrl)) {
                        finishWithRedirectUrl(next)
                        return true
                    }
                    return false
                }
            }
            loadUrl(url)
        }
    }

    /**
     * Hands the full redirect URL back to the calling activity and closes it.
     */
    fun finishWithRedirectUrl(redirectUrl: String) {
        requireActivity().run {
            setResult(Activity.RESULT_OK, Intent().putExtra(ARGUMENT_FULL_REDIRECT_URL, redirectUrl))
            finish()
        }
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        // the standard SSO web view fragment's argument and result keys
        const val ARGUMENT_URL_TO_LOAD = "SsoWebViewFragment.ARGUMENT_URL_TO_LOAD"
        const val ARGUMENT_REDIRECT_URL_TO_LOAD = "SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD"
        const val ARGUMENT_FULL_REDIRECT_URL = "SsoWebViewFragment.FULL_REDIRECT_URL"

        fun newInstance(extras: Bundle?) = SsoGeckoWebViewFragment().apply { arguments = extras }
    }
}
