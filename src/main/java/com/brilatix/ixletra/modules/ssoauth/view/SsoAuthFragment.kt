/*
 * Shows a sign-in web page in a WebView under a toolbar. The page address, a success address and
 * the toolbar title all come from the fragment arguments, so set them with newInstance before the
 * fragment is shown. onViewCreated reads those arguments, configures the WebView and gets its web
 * and chrome clients from the presenter, passing along the success address. Dependencies come from
 * a component that the application context provides.
 */
package com.brilatix.ixletra.modules.ssoauth.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.brilatix.core.R as CoreR
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.webview.view.BaseWebViewFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.getStringOrDefault
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.ixletra.R
import com.brilatix.ixletra.databinding.FragmentWebViewBinding
import com.brilatix.ixletra.modules.ssoauth.contract.SsoAuthContract
import com.brilatix.ixletra.modules.ssoauth.di.SsoAuthComponent
import com.brilatix.ixletra.modules.ssoauth.di.SsoAuthComponentProvider
import com.brilatix.ixletra.modules.ssoauth.presenter.SsoAuthPresenter

class SsoAuthFragment : BaseWebViewFragment<SsoAuthPresenter, SsoAuthContract.View, FragmentWebViewBinding>(), SsoAuthContract.View {
    /**
     * Overwrites the title that onViewCreated set from the arguments.
     */
    override fun showTitle(webPageTitle: String) {
        binding.toolbar.webViewToolbarTitle.text = webPageTitle
    }

    override fun getWebView(): WebView {
        return binding.webViewHost
    }

    override fun getBackIconRes(): Int {
        return CoreR.drawable.ic_toolbar_close
    }

    override fun getToolbarId(): Int {
        return R.id.toolbar
    }

    override fun injectScript() {

    }

    /**
     * The web view screen loads no texts (its localization keys are empty).
     */
    override fun setLocalization(texts: Map<String, String>) {
    }

    override fun applyColors() {
        setTextViewColors(colorsProvider.getColor(), binding.toolbar.webViewToolbarTitle)
        // The toolbar icon gets the same color as the title text.
        iconTint = colorsProvider.getColor()
    }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getRegularTypeface(),
            binding.toolbar.webViewToolbarTitle
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebViewBinding
        get() = FragmentWebViewBinding::inflate

    /**
     * The fragment itself serves as the contract view that the base class binds.
     */
    override val viewForBind get() = this

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * This is resolved on the first injectDependencies call. It requires an attached activity,
     * because requireActivity throws otherwise. It also requires an application context that
     * implements SsoAuthComponentProvider, or the cast throws ClassCastException.
     */
    private val component: SsoAuthComponent by lazy {
        (requireActivity().applicationContext as SsoAuthComponentProvider).getComponent(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is empty when there are no arguments or when the title key is missing.
        binding.toolbar.webViewToolbarTitle?.text =
            arguments?.let { getStringOrDefault(it, ARGUMENT_TOOLBAR_TITLE, "") } ?: ""
        getWebView().let { webView ->
            with(webView.settings) {
                javaScriptEnabled = true
                // Pinch zoom is enabled, but the on-screen zoom buttons stay hidden.
                setSupportZoom(true)
                domStorageEnabled = true
                displayZoomControls = false
                builtInZoomControls = true
                webView.settings.allowContentAccess = true
                webView.settings.javaScriptCanOpenWindowsAutomatically = true
                // With multiple windows off, links that ask for a new window load in this same
                // WebView.
                setSupportMultipleWindows(false)
            }
            val success_url = arguments?.getString(ARGUMENT_SUCCESS_URL)
            // The success address may be null, and it is passed on unchanged.
            webView.webViewClient = presenter.getWebViewClient(success_url)
            webView.webChromeClient = presenter.getWebChromeClient()
            // Nothing loads when the auth URL argument is absent.
            arguments?.getString(ARGUMENT_AUTH_URL)?.let { webView.loadUrl(it) }
        }
    }

    /**
     * Callers must put values under these exact keys for onViewCreated to find them.
     */
    companion object {
        internal const val ARGUMENT_TOOLBAR_TITLE = "com.brilatix.modules.webview.simple.SsoAuthFragment.ARGUMENT_TOOLBAR_TITLE"
        internal const val ARGUMENT_AUTH_URL = "auth_url"
        internal const val ARGUMENT_SUCCESS_URL = "success_url"
        /**
         * The bundle is attached as it is. A null bundle gives an empty title and no page load.
         */
        fun newInstance(args: Bundle?): SsoAuthFragment {
            val fragment = SsoAuthFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
