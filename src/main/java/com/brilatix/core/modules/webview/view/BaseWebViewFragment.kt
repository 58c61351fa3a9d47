/*
 * Loads a web page into a WebView supplied by a subclass and lets that page pick files from the
 * device. In onViewCreated it reads a URL, an optional script and two flags from the fragment
 * arguments. It stores the script settings on the presenter and then calls loadWebView with the
 * URL tagged by the user's language. The presenter supplies the WebView and Chrome clients. File
 * picking needs the file-access argument: onCreate registers the picker launchers, openFileChooser
 * or openMultipleFileChooser parks the WebView callback in filePathCallback, and the launcher
 * result answers the callback and clears it.
 */
package com.brilatix.core.modules.webview.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.modules.webview.contract.BaseWebViewContract
import com.brilatix.core.modules.webview.presenter.BaseWebViewPresenter
import com.brilatix.core.utils.extensions.getSavedLanguage
import com.brilatix.core.utils.extensions.getStringOrDefault
import com.brilatix.core.utils.extensions.replaceQueryParameter
import timber.log.Timber
import java.util.Locale

abstract class BaseWebViewFragment<PresenterType : BaseWebViewPresenter, ViewType : BaseWebViewContract.View,
        ViewBindingType : ViewBinding> : BaseToolbarFragment<PresenterType, ViewType, ViewBindingType>(),
        BaseWebViewContract.View {
    companion object {
        private const val ARGUMENT_URL_TO_LOAD = "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD"
        private const val ARGUMENT_SCRIPT_TO_LOAD = "BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD"
        private const val ARGUMENT_NEED_DEFAULT_SCRIPT = "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT"
        private const val ARGUMENT_ALLOW_FILE_ACCESS = "BaseWebViewFragment.ARGUMENT_ALLOW_FILE_ACCESS"
    }

    /**
     * Stays null unless the file-access argument was true in onCreate, so the open methods check
     * it before launching.
     */
    private var fileChooserResultLauncher: ActivityResultLauncher<String>? = null
    private var multipleFilesChooserResultLauncher: ActivityResultLauncher<String>? = null
    /**
     * Holds the pending WebView request between a launch and its result. Each path answers it once
     * and then clears it, so a stale callback is never answered twice.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    abstract fun getWebView(): WebView

    abstract fun injectScript()

    final override fun getLocalizationKeys(): List<String> = emptyList()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFileAccessAllowed()) {
            // Activity result launchers must be registered before the fragment starts, which is
            // why this happens in onCreate. A cancelled pick yields null, which is passed on to
            // the callback.
            fileChooserResultLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
                filePathCallback?.onReceiveValue(it?.let { uri -> arrayOf(uri) })
                filePathCallback = null
            }

            multipleFilesChooserResultLauncher =
                registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
                    // A null result list reaches the callback as null, while an empty list becomes
                    // an empty array.
                    filePathCallback?.onReceiveValue(it?.toTypedArray())
                    filePathCallback = null
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val urlToLoad = getStringOrDefault(it, ARGUMENT_URL_TO_LOAD, "")
                .trim()
                .takeIf { url -> url.isNotEmpty() && URLUtil.isValidUrl(url) } ?: return
            val scriptToLoad =
                arguments?.let { bundle -> getStringOrDefault(bundle, ARGUMENT_SCRIPT_TO_LOAD, "") }
            // When the flag is absent, it defaults to true.
            val needDefaultScript = arguments?.getBoolean(ARGUMENT_NEED_DEFAULT_SCRIPT, true) ?: true
            with(presenter) {
                this.scriptToLoad = scriptToLoad
                this.needDefaultScript = needDefaultScript
                // The tag comes from the saved language code, or from the device locale if none is
                // saved. For example, "en-US" sets lang=en-us and locale=en-US on the URL.
                contractView?.loadWebView(
                    (sharedPreferences.getSavedLanguage()?.languageCode
                        ?: Locale.getDefault().toLanguageTag()).let { languageTag ->
                        Uri.parse(urlToLoad)
                            .replaceQueryParameter("lang", languageTag.lowercase(Locale.getDefault()))
                            .replaceQueryParameter("locale", languageTag)
                            .toString()
                    },
                    scriptToLoad,
                    needDefaultScript
                )
            }
        }
    }

    final override fun showLoading() {
        showActivityProgress(true, null)
    }

    final override fun hideLoading() {
        showActivityProgress(false, null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    final override fun loadWebView(urlToLoad: String, scriptToLoad: String?, needDefaultScript: Boolean) {
        with(getWebView()) {
            settings.apply {
                javaScriptEnabled = true
                setSupportZoom(true)
                domStorageEnabled = true
                displayZoomControls = false
                builtInZoomControls = true
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportMultipleWindows(true)
                allowContentAccess = true
                // File access follows the same argument that gates the picker launchers.
                allowFileAccess = isFileAccessAllowed()
                javaScriptCanOpenWindowsAutomatically = true
            }
            // The clients are set before loadUrl so that they see the first page load.
            webViewClient = presenter.getWebViewClient(needDefaultScript, scriptToLoad, urlToLoad)
            presenter.getWebChromeClient()?.let { chromeClient -> webChromeClient = chromeClient }
            // injectScript runs whenever a script string was given, before the URL is requested.
            scriptToLoad?.let { injectScript() }
            loadUrl(urlToLoad)
        }
    }

    private fun isFileAccessAllowed(): Boolean {
        // Returns false when there are no arguments or the key is missing.
        return arguments?.getBoolean(ARGUMENT_ALLOW_FILE_ACCESS, false) ?: false

    }

    final override fun openFileChooser(filePathCallback: ValueCallback<Array<Uri>>?) {
        // Does nothing when file access was off at creation or the WebView passed no callback.
        if (fileChooserResultLauncher != null && isFileAccessAllowed()) {
            filePathCallback?.let {
                try {
                    this.filePathCallback = filePathCallback
                    requireNotNull(fileChooserResultLauncher).launch("*/*")
                } catch (exception: ActivityNotFoundException) {
                    Timber.e(exception)
                    it.onReceiveValue(null)
                    this.filePathCallback = null
                }
            }
        }
    }

    /**
     * Works like openFileChooser, but uses the launcher that returns several URIs.
     */
    final override fun openMultipleFileChooser(filePathCallback: ValueCallback<Array<Uri>>?) {
        if (multipleFilesChooserResultLauncher != null && isFileAccessAllowed()) {
            filePathCallback?.let {
                try {
                    this.filePathCallback = filePathCallback
                    requireNotNull(multipleFilesChooserResultLauncher).launch("*/*")
                } catch (exception: ActivityNotFoundException) {
                    Timber.e(exception)
                    it.onReceiveValue(null)
                    this.filePathCallback = null
                }
            }
        }
    }

    final override fun close() {
        // Finishes the whole host activity instead of only removing this fragment.
        requireActivity().finish()
    }
}
