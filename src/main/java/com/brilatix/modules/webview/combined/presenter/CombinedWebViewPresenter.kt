/*
 * Presenter for the combined web screen. It holds the bound view, builds the two WebView clients
 * and keeps the navigation state they read and write: skipHistory, pendingReload, pendingCallback
 * and visitedUrls. handleUrl turns a requested URL into the one shown, either by adding auth,
 * building, locale, user and API-base query parameters loaded in a coroutine, or by adding only a
 * lang parameter. Separately it fetches a header and footer config from the host's config.json.
 * All view calls go through the nullable contractView, so they take effect only between bindView
 * and unbindView.
 */
package com.brilatix.modules.webview.combined.presenter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.HapticEngine
import com.brilatix.core.di.NavigationCommandHandler
import com.brilatix.core.miniappwebsdk.MiniAppWebSDK
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.webview.webinterface.MiniappSdkWrapper
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.getSavedLanguage
import com.brilatix.core.utils.extensions.replaceQueryParameter
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.entities.webidentity.DefaultHeaderEntity
import com.brilatix.modules.webview.combined.contract.CombinedWebViewContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.services.WebIdentityRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import app.lorrerix.ProviderApiHelper
import java.net.URISyntaxException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

/**
 * Also serves as the EvaluateJavascriptCallback of its own MiniappSdkWrapper.
 */
class CombinedWebViewPresenter @Inject constructor(
    val context: Context,
    val sharedPreferences: SharedPreferences,
    val buildingsPublicRepository: BuildingsPublicRepository,
    val tokenProvider: TokenProvider,
    private val miniAppWebSDK: MiniAppWebSDK,
    val router: CombinedWebViewContract.Router,
    private val userInfoRepository: UserInfoRepository,
    private val localizationProvider: LocalizedStringsProvider,
    private val trackRepository: TrackRepository,
    val hapticEngine: HapticEngine,
    private val webIdentityRepository: WebIdentityRepository,
    val navigationCommandHandler: NavigationCommandHandler,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    CombinedWebViewContract.Presenter, MiniappSdkWrapper.EvaluateJavascriptCallback {

    /**
     * When true, the next recordable page start is kept out of visitedUrls and the flag is
     * cleared.
     */
    var skipHistory = false
    /**
     * Set by the full-screen reload in CombinedWebViewClient and consumed in the same way as
     * skipHistory.
     */
    var pendingReload = false
    var contractView: CombinedWebViewContract.View? = null
    /**
     * Runs on the next onPageFinished and is then cleared; a second assignment before that
     * replaces the first.
     */
    var pendingCallback: (() -> Unit)? = null

    /**
     * Page URLs started in non-router mode, in order, with duplicates kept.
     */
    val visitedUrls = ArrayList<String>()
    val miniappSdkWrapper = MiniappSdkWrapper(
        miniAppWebSDK, defaultCoroutinesScope, defaultDispatchersProvider, this
    )

    /**
     * A view that does not implement the contract leaves contractView null, so later view calls do
     * nothing.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        contractView = view as? CombinedWebViewContract.View
    }

    /**
     * Posting to the view's queue runs the script on the WebView's thread even when called from a
     * coroutine; nothing runs if getWebView gives no WebView.
     */
    override fun evaluateJavascript(script: String, eventName: String, vararg arg: Any?) {
        val webView = contractView?.getWebView()
        webView?.post {
            (webView as? WebView)?.evaluateJavascript(script, null)
        }
    }

    override fun onViewCreated() {
        loadLocalization(contractView?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {

    }

    fun getWebViewClient(useRouter: Boolean, url: String, extraScript: String?, injectProps: Boolean): WebViewClient =
        CombinedWebViewClient(this, useRouter, injectProps, extraScript, url)

    fun getWebChromeClient(useRouter: Boolean): WebChromeClient = CombinedWebViewChromeClient(this, useRouter)

    fun isExternalScheme(url: String): Boolean = externalSchemes.any { url.contains(it) }

    /**
     * Returns true when the link was handed off (routed, started as an activity, or replaced by
     * its browser_fallback_url). Returns false when no app takes a link that has no fallback, or
     * when an intent URL cannot be parsed.
     */
    fun openUrlExternally(view: WebView?, url: String, useRouter: Boolean): Boolean {
        return try {
            val intent: Intent? = if (url.contains("intent:")) {
                // Web content may only start browsable activities, never a fixed component
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)?.apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
            // The intent is parsed before this check, so an unparsable intent URL returns false
            // even in router mode.
            if (useRouter) {
                router.navigateToUrl(url)
            } else {
                // Map links such as "geo:0,0?q=cafe" are pinned to the Google Maps package; if it
                // is missing, resolveActivity finds nothing and the fallback path runs.
                if (url.contains("geo:") || url.contains("google.com/maps")) {
                    intent?.setPackage("com.google.android.apps.maps")
                }
                // NEW_TASK is needed because the activity is started from a plain Context rather
                // than an Activity.
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (intent?.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    // A plain ACTION_VIEW intent carries no extras, so an unhandled plain link
                    // returns false here.
                    val fallbackUrl = intent?.getStringExtra("browser_fallback_url") ?: return false
                    view?.loadUrl(fallbackUrl)
                }
            }
            true
        } catch (e: URISyntaxException) {
            false
        }
    }

    fun handleUrl(
        needDefaultScript: Boolean,
        withAuthParams: Boolean,
        url: String,
        scriptToLoad: String?
    ) {
        // The auth branch and the header fetch below run independently; neither waits for the
        // other.
        if (withAuthParams) {
            launchCoroutine {
                try {
                    // Building details and user info load concurrently; first waits for an
                    // emission that has data and is not LOADING.
                    val buildingEntity = async {
                        buildingsPublicRepository.loadBuildingDetails()
                    }
                    val userInfo = async {
                        userInfoRepository.observeUserInfo()
                            .first { it.data != null && it.status != Status.LOADING }
                    }
                    // A failure in either fetch, or in building the URL, reaches the catch, and
                    // the original url is shown as given.
                    val building = buildingEntity.await()
                    val user = userInfo.await()?.data
                    withMainContext {
                        val locale =
                            sharedPreferences.getSavedLanguage()?.languageCode ?: Locale.getDefault()
                                .toLanguageTag()
                        val token = "bearer ${tokenProvider.getToken()}"
                        // Missing building or user uuids are passed as empty strings, and the
                        // token is sent as "bearer <token>".
                        val entry = Uri.parse(url)
                            .replaceQueryParameter("authToken", token)
                            .replaceQueryParameter("buildingUuid", building.uuid.orEmpty())
                            .replaceQueryParameter("appBrand", "SAMPLEBRAND")
                            .replaceQueryParameter("locale", locale)
                            .replaceQueryParameter("userUuid", user?.uuid.orEmpty())

                        // The API base is taken from the first of: the selected environment, the
                        // selected farm, the whitelabelBaseUrl preference, then the built-in
                        // default.
                        var environmentUrl =
                            sharedPreferences.getString("selected_environment", null)
                                ?.let { ProviderApiHelper.parseJson(it, EnvironmentEntity::class.java) }?.url
                        val farmUrl = sharedPreferences.getString("selected_farm", null)
                            ?.let { ProviderApiHelper.parseJson(it, FarmEntity::class.java) }?.url
                        environmentUrl =
                            environmentUrl
                                ?: farmUrl
                                ?: sharedPreferences.getString("whitelabelBaseUrl", null)
                                ?: "https://www.base-url.example"

                        val uri = Uri.parse(environmentUrl)
                        val apiUrl = "${uri.scheme}://${uri.host}"
                        val finalUrl =
                            entry.replaceQueryParameter("apiUrl", apiUrl)
                        contractView?.showExternalLink(finalUrl.toString(), scriptToLoad, needDefaultScript)
                    }
                } catch (e: Throwable) {
                    Timber.d(e, "Unable to handle URL")
                    withMainContext {
                        contractView?.showExternalLink(url, scriptToLoad, needDefaultScript)
                    }
                }
            }
        } else {
            // Without auth only lang is set, lowercased; for example, a default tag "en-US"
            // becomes "en-us".
            val locale =
                sharedPreferences.getSavedLanguage()?.languageCode ?: Locale.getDefault()
                    .toLanguageTag()
            contractView?.showExternalLink(
                Uri.parse(url).replaceQueryParameter("lang", locale.lowercase(
                    Locale.getDefault())).toString(),
                scriptToLoad,
                needDefaultScript
            )
        }

        val newUrl = url.toHttpUrlOrNull()
        if (newUrl == null) {
            contractView?.setHeader(DefaultHeaderEntity(showOnLoad = true, title = null, icon = null, actionUrl = null, workMode = null))
        } else {
            launchCoroutine {
                try {
                    val url = "${newUrl.scheme}://${newUrl.host}/config.json"
                    val config = webIdentityRepository.getWebViewConfig(url)
                    withMainContext {
                        contractView?.setHeader(config.defaultHeader)
                        contractView?.setFooter(config.defaultFooter)
                    }
                } catch (e: Throwable) {
                    // On failure only the header is reset; setFooter is not called.
                    Timber.d(e, "Unable to get the config. Setting default header.")
                    withMainContext {
                        contractView?.setHeader(DefaultHeaderEntity(showOnLoad = true, title = null, icon = null, actionUrl = null, workMode = null))
                    }
                }
            }
        }
    }

    /**
     * Strings reach the view through the provider's callback; a null key list loads nothing.
     */
    override fun loadLocalization(translationKeys: List<String>?) {
        translationKeys?.let {
            localizationProvider.loadStrings(translationKeys) {
                contractView?.setLocalization(it)
            }
        }
    }

    override fun unbindView() {
        contractView = null
    }

    companion object {
        /**
         * Matched as substrings by isExternalScheme, so entries like "google.com/maps" match
         * anywhere in a URL.
         */
        val externalSchemes = arrayOf(
            "tel:",
            "sms:",
            "mailto:",
            "smsto:",
            "intent:",
            "geo:",
            "google.com/maps",
            "market:",
            "maps.google.com"
        )

        /**
         * Matched with endsWith and case-sensitively, so "p.PNG" or "p.png?w=2" is not treated as
         * an image.
         */
        val imageExtensions = arrayOf(
            ".apng",
            ".avif",
            ".gif",
            ".jpg",
            ".jpeg",
            ".jfif",
            ".pjpeg",
            ".pjp",
            ".png",
            ".svg",
            ".webp",
            ".bmp",
            ".ico",
            ".cur",
            ".tif",
            ".tiff"
        )

        /**
         * Hit types whose link onCreateWindow reads with requestFocusNodeHref before deciding
         * whether to open it externally.
         */
        val hitTestTypes = arrayOf(
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE,
            WebView.HitTestResult.GEO_TYPE,
            WebView.HitTestResult.EMAIL_TYPE,
            WebView.HitTestResult.PHONE_TYPE,
            WebView.HitTestResult.SRC_ANCHOR_TYPE
        )
    }
}
