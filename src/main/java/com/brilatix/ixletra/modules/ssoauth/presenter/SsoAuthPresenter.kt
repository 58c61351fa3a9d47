/*
 * Drives the screen's WebView. The fragment asks for two clients: a chrome client that forwards
 * page titles to the toolbar, and a view client that shows a loader while a page loads and ends
 * the screen with RESULT_OK once navigation reaches the success URL. The base presenter receives a
 * track repository whose save does nothing, so any track handed to it is discarded. Views are
 * reached through a safe cast to SsoAuthContract.View, so these calls are skipped when no such
 * view is attached.
 */
package com.brilatix.ixletra.modules.ssoauth.presenter

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.modules.webview.presenter.BaseWebViewPresenter
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.ixletra.modules.ssoauth.contract.SsoAuthContract
import com.brilatix.ixletra.modules.ssoauth.router.SsoAuthRouter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class SsoAuthPresenter @Inject constructor(
    context: Context,
    sharedPreferences: SharedPreferences,
    private val router: SsoAuthContract.Router,
    private val coroutineScope: CoroutineScope,
    private val dispatchersProvider: DispatchersProvider
) : BaseWebViewPresenter(
    context,
    sharedPreferences,
    object : TrackRepositoryV2 {
        override suspend fun saveTrack(trackEntity: TrackEntityV2) {}
    },
    coroutineScope,
    dispatchersProvider
), SsoAuthContract.Presenter {
    override fun getWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Null titles are ignored; otherwise the page title replaces the caption the
                // fragment took from its arguments.
                title?.let {
                    updateTitle(it)
                }
            }
        }
    }

    // Closes the screen with RESULT_OK once the web flow reaches the success URL.
    fun getWebViewClient(successUrl: String?): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                (this@SsoAuthPresenter.view as? SsoAuthContract.View)?.hideLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                (this@SsoAuthPresenter.view as? SsoAuthContract.View)?.showLoading()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Without a success URL this client never closes the screen; returning false lets
                // the WebView load every request itself.
                if (successUrl == null) {
                    return false
                }
                // The cast holds because SsoAuthModule binds SsoAuthRouter; the result is set
                // before finish so the launching screen receives RESULT_OK.
                if (matchesSuccessUrl(request?.url, successUrl)) {
                    (router as SsoAuthRouter).run {
                        fragment.activity?.setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                // False is returned for a matching URL too, so the WebView keeps loading it while
                // the activity finishes.
                return false
            }
        }
    }

    override fun updateTitle(webPageTitle: String) {
        (view as? SsoAuthContract.View)?.showTitle(webPageTitle)
    }

    private fun matchesSuccessUrl(url: Uri?, successUrl: String): Boolean {
        if (url == null) return false
        val expected = Uri.parse(successUrl)
        return url.scheme.equals(expected.scheme, ignoreCase = true) &&
            url.host.equals(expected.host, ignoreCase = true) &&
            url.port == expected.port &&
            url.path.orEmpty().startsWith(expected.path.orEmpty())
    }
}
