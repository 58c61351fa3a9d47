package com.brilatix.modules.auth

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.brilatix.R
import com.brilatix.app.SignedInApp
import com.brilatix.core.data.repository.Status
import com.brilatix.core.di.HapticEngine
import com.brilatix.core.di.NavigationCommandHandler
import com.brilatix.core.miniappwebsdk.MiniAppWebSDK
import com.brilatix.modules.webview.combined.contract.CombinedWebViewContract
import com.brilatix.modules.webview.combined.presenter.CombinedWebViewPresenter
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The combined web view: a page opened with the sign-in parameters gets the user's token, building
 * and the API address, its host's web view config is asked for, and the page's bridge calls are
 * answered into the page.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewCombinedTest {
    private val t = AuthTestSupport()

    @After fun tearDown() = t.close()

    @Test fun pageGetsTheSessionAndItsBridgeCallsAreAnswered() {
        t.signIn()
        val g = t.graph
        // the user's record and buildings are loaded on sign-in in the app
        runBlocking {
            g.userInfo.observeUserInfo().first { it.status != Status.LOADING }
            g.buildings.observeBuildings().first { it.status != Status.LOADING }
        }
        // the page's web view is on screen, as in the app (a detached view runs no posted work)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity).also { activity.setContentView(it) }
        val presenter = presenter(webView, t.recorder(MiniAppWebSDK::class.java, mapOf("getHostInfo" to "host-info-7")))

        val page = t.backend.baseUrl() + "miniapps/demo/index.html"
        presenter.handleUrl(false, true, page, "Demo")
        val shown = t.waitFor("showExternalLink")
        val url = Uri.parse(shown.removePrefix("showExternalLink[").substringBefore(", Demo"))
        assertEquals("bearer " + g.tokenProvider.getToken(), url.getQueryParameter("authToken"))
        assertEquals("user-demo-0001", url.getQueryParameter("userUuid"))
        assertTrue(url.getQueryParameter("buildingUuid").orEmpty().startsWith("bld-"))
        assertEquals("http://127.0.0.1", url.getQueryParameter("apiUrl"))
        // the page's host has no web view config: the default header is shown
        assertTrue(t.waitFor("setHeader").contains("showOnLoad=true"))

        // a bridge call from the page is answered into the page
        presenter.miniappSdkWrapper.handleGetHostInfo()
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(webView).lastEvaluatedJavascript == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val script = shadowOf(webView).lastEvaluatedJavascript.orEmpty()
        assertTrue(script, script.contains("getHostInfoResponse") && script.contains("host-info-7"))
    }

    @Test fun aPageOfTheOpenedSiteGetsItsPropsAsTheyAreAndAPageOfAnotherSiteNone() {
        t.signIn()
        val webView = WebView(Robolectric.buildActivity(Activity::class.java).setup().get())
        val client = presenter(webView).getWebViewClient(false, "https://pages.example/events", null, true)
        // a link on the opened page leads the user to another site: it gets no props
        client.onPageFinished(webView, "https://news.example/today")
        assertEquals(null, shadowOf(webView).lastEvaluatedJavascript)
        // a page of the opened site, its address with an apostrophe
        client.onPageFinished(webView, "https://pages.example/events/st-patrick's-day")
        val props = JSONObject(shadowOf(webView).lastEvaluatedJavascript.substringAfter("webViewProps=").substringBefore("; })"))
        assertEquals("https://pages.example/events/st-patrick's-day", props.getString("apiUrl"))
        assertEquals(t.graph.tokenProvider.getToken(), props.getString("authToken"))
    }

    private fun presenter(webView: WebView, sdk: MiniAppWebSDK = t.recorder(MiniAppWebSDK::class.java)) = with(t.graph) {
        CombinedWebViewPresenter(context, preferences, buildings, tokenProvider, sdk,
            t.recorder(CombinedWebViewContract.Router::class.java), userInfo, t.strings, track,
            t.recorder(HapticEngine::class.java), webIdentity, t.recorder(NavigationCommandHandler::class.java),
            scope, dispatchers)
    }.also { it.bindView(t.recorder(CombinedWebViewContract.View::class.java, mapOf("getWebView" to webView))) }

    @Test fun aFileInputOnADeviceWithACameraAppButNoFilePickerOffersTheCamera() = visitorsPage { app, page, _ ->
        // the device has a camera app, and no app picks files or records video
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA)

        page.onShowFileChooser({}, null)
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(1, chooser.listView.adapter.count)
        chooser.listView.performItemClick(chooser.listView.adapter.getView(0, null, chooser.listView), 0, 0)
        val started = generateSequence { shadowOf(page.requireActivity()).nextStartedActivity }.toList()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.lastOrNull()?.action)
    }

    @Test fun aMailLinkOnTheMicrofrontendWithNoMailAppLeavesThePageOpen() = visitorsPage { app, page, webView ->
        assertTrue(page.isMicrofrontend())
        // no app on the device handles the link
        shadowOf(app.app).checkActivities(true)
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("mailto:front-desk@example.com")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        assertFalse(page.requireActivity().isFinishing)
    }

    /** The seeded building's Visitors page (a microfrontend) opened from the home screen, once it is loaded. */
    private fun visitorsPage(check: (SignedInApp, CombinedWebViewFragment, WebView) -> Unit) {
        val app = SignedInApp()
        try {
            with(app) {
                val screen = signIn().tapHomeButton("Visitors", CombinedWebViewActivity::class.java)
                val page = screen.supportFragmentManager.fragments.filterIsInstance<CombinedWebViewFragment>().single()
                val webView = screen.findViewById<WebView>(R.id.web_view_host)
                waitUntil("the page loaded") { shadowOf(webView).lastLoadedUrl != null }
                check(app, page, webView)
            }
        } finally {
            app.close()
        }
    }
}
