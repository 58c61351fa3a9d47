/*
 * Connects page script to native code: once an instance is registered on a WebView, each
 * @JavascriptInterface method can be called from JavaScript with one string argument. Methods with
 * no payload ignore the argument and call their lambda. The rest parse the argument as a JSON
 * object and pass the fields they extract to the matching constructor lambda. A parse error is
 * logged at debug level and the call is dropped, so a lambda runs only after all its fields were
 * read. Calls arrive on the WebView's JavaScript bridge thread rather than the main thread, so the
 * lambdas run there too.
 */
package com.brilatix.core.modules.webview.webinterface

import android.webkit.JavascriptInterface
import com.brilatix.core.entities.navigation.NavigationCommandEntity
import com.brilatix.core.entities.navigation.NavigationOptionsEntity
import com.brilatix.core.entities.navigation.NavigationTypeEntity
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Each lambda receives the outcome of one bridge method; the class holds no other state.
 */
internal class MiniappSdkWebViewAppInterface(
    private val initCallback: (String) -> Unit,
    private val getJwtCallback: () -> Unit,
    private val getUserCallback: () -> Unit,
    private val getBuildingCallback: () -> Unit,
    private val getThemeCallback: () -> Unit,
    private val getBrandCallback: () -> Unit,
    private val getBuildingsCallback: () -> Unit,
    private val getStorageCallback: (String) -> Unit,
    private val setStorageCallback: (String, String) -> Unit,
    private val getPaymentMethodsCallback: () -> Unit,
    private val tokenizeCardCallback: (Long, Long) -> Unit,
    private val backCallback: () -> Unit,
    private val closeCallback: () -> Unit,
    private val getHostCallback: () -> Unit,
    private val setHeaderCallback: (String, String, String, String) -> Unit,
    private val showHeaderCallback: () -> Unit,
    private val hideHeaderCallback: () -> Unit,
    private val showFooterCallback: () -> Unit,
    private val hideFooterCallback: () -> Unit,
    private val enableBackSwipeCallback: () -> Unit,
    private val disableBackSwipeCallback: () -> Unit,
    private val closeWebViewCallback: () -> Unit,
    private val logoutCallback: () -> Unit,
    private val hapticCallback: (HapticType) -> Unit,
    private val redirectToContentCallback: (NavigationCommandEntity) -> Unit
) {

    /**
     * JSON field names read from the payloads.
     */
    companion object {
        private const val APP_UUID_KEY = "app_uuid"
        private const val STORAGE_KEY = "key"
        private const val STORAGE_VALUE = "value"
        private const val CARD_ID = "card_id"
        private const val GATEWAY_ID = "gateway_id"
        private const val HAPTIC = "haptic"
    }

    @JavascriptInterface
    fun init(message: String?) {
        try {
            initCallback(JSONObject(message ?: "").getString(APP_UUID_KEY))
        } catch (e: JSONException) {
            Timber.d(e, "Can't handle app UUID")
        }
    }

    /**
     * The getters from here through getBuildings take no payload and return nothing to the page;
     * any answer is left to their callbacks.
     */
    @JavascriptInterface
    fun getJWT(message: String?) {
        getJwtCallback()
    }

    @JavascriptInterface
    fun getUser(message: String?) {
        getUserCallback()
    }

    @JavascriptInterface
    fun getBuilding(message: String?) {
        getBuildingCallback()
    }

    @JavascriptInterface
    fun getTheme(message: String?) {
        getThemeCallback()
    }

    @JavascriptInterface
    fun getBrand(message: String?) {
        getBrandCallback()
    }

    @JavascriptInterface
    fun getBuildings(message: String?) {
        getBuildingsCallback()
    }

    @JavascriptInterface
    fun getStorage(message: String?) {
        // A missing key field throws and is logged, so getStorageCallback is never called without
        // a key.
        try {
            getStorageCallback(JSONObject(message ?: "").getString(STORAGE_KEY))
        } catch (e: JSONException) {
            Timber.d(e, "Can't handle key")
        }
    }

    @JavascriptInterface
    fun setStorage(message: String?) {
        // Both key and value are required; if either is missing, setStorageCallback is not called.
        try {
            with(JSONObject(message ?: "")) {
                setStorageCallback(
                    getString(STORAGE_KEY),
                    getString(STORAGE_VALUE)
                )
            }
        } catch (e: JSONException) {
            Timber.d(e, "Can't handle key and value")
        }
    }

    @JavascriptInterface
    fun getPaymentMethods(message: String?) {
        getPaymentMethodsCallback()
    }

    @JavascriptInterface
    fun tokenizeCard(message: String?) {
        // card_id and gateway_id must be present and readable as longs. For example,
        // {"card_id":12,"gateway_id":3} calls tokenizeCardCallback(12, 3).
        try {
            with(JSONObject(message ?: "")) {
                tokenizeCardCallback(
                    getLong(CARD_ID),
                    getLong(GATEWAY_ID)
                )
            }
        } catch (e: JSONException) {
            Timber.d(e, "Can't tokenize card")
        }
    }

    @JavascriptInterface
    fun getHostInfo(message: String?) {
        getHostCallback()
    }

    @JavascriptInterface
    fun setHeader(message: String?) {
        // optString yields an empty string for absent fields, so {"header_title":"A"} still calls
        // the callback, with three empty strings. Only JSON that cannot be parsed is logged.
        try {
            with(JSONObject(message ?: "")) {
                setHeaderCallback(
                    optString("header_title"),
                    optString("header_url"),
                    optString("header_cta_icon"),
                    optString("work_mode")
                )
            }
        } catch (exception: JSONException) {
            Timber.d(exception, "Can't set header")
        }
    }

    @JavascriptInterface
    fun showHeader(message: String?) {
        showHeaderCallback()
    }

    @JavascriptInterface
    fun hideHeader(message: String?) {
        hideHeaderCallback()
    }

    @JavascriptInterface
    fun showFooter(message: String?) {
        showFooterCallback()
    }

    @JavascriptInterface
    fun hideFooter(message: String?) {
        hideFooterCallback()
    }

    @JavascriptInterface
    fun enableBackSwipe(message: String?) {
        enableBackSwipeCallback()

    }

    @JavascriptInterface
    fun disableBackSwipe(message: String?) {
        disableBackSwipeCallback()
    }

    /**
     * close and closeWebView reach separate lambdas; the bridge itself handles them in the same
     * way.
     */
    @JavascriptInterface
    fun close(message: String?) {
        closeCallback()
    }

    @JavascriptInterface
    fun closeWebView(message: String?) {
        closeWebViewCallback()
    }

    @JavascriptInterface
    fun back(message: String?) {
        backCallback()
    }

    @JavascriptInterface
    fun logout(message: String?) {
        logoutCallback()
    }

    @JavascriptInterface
    fun triggerHaptic(message: String?) {
        // Only the exact lowercase strings success, error and warn map to a HapticType.
        // {"haptic":"warn"} gives WARN, any other value is silently ignored, and a missing haptic
        // field is logged.
        try {
            with(JSONObject(message ?: "")) {
                val type = when (getString(HAPTIC)) {
                    HapticType.SUCCESS.hapticType -> HapticType.SUCCESS
                    HapticType.ERROR.hapticType -> HapticType.ERROR
                    HapticType.WARN.hapticType -> HapticType.WARN
                    else -> null
                }
                type?.let { hapticCallback(it) }
            }
        } catch (exception: JSONException) {
            Timber.d(exception, "Can't trigger haptic feedback")
        }
    }

    @JavascriptInterface
    fun redirectToContent(message: String?) {
        // Throwable is caught here, so an exception thrown by redirectToContentCallback itself is
        // also logged instead of reaching the bridge.
        try {
            with(JSONObject(message ?: "")) {

                // A payload without navigation_command still produces a command, with a null type,
                // an empty value and null options.
                val navigationCommandObject = optJSONObject("navigation_command")

                redirectToContentCallback(
                    NavigationCommandEntity(
                        type =
                        when (navigationCommandObject?.optString("type", "") ?: "") {
                            "SAML" -> NavigationTypeEntity.SAML
                            "WEBVIEW" -> NavigationTypeEntity.WEBVIEW
                            "EXTERNAL_DEEPLINK" -> NavigationTypeEntity.EXTERNAL_DEEPLINK
                            "NATIVE_LINK" -> NavigationTypeEntity.NATIVE_LINK
                            "NATIVE_SCREEN" -> NavigationTypeEntity.NATIVE_SCREEN
                            else -> null
                        },
                        value = navigationCommandObject?.optString("value", "") ?: "",
                        options = navigationCommandObject?.optJSONObject("options")
                            ?.let { optionsObject ->
                                NavigationOptionsEntity(
                                    uuid = optionsObject.optString("uuid", "") ?: "",
                                    buildingUuid = optionsObject.optString("building_uuid", "") ?: "",
                                    url = optionsObject.optString("url", "") ?: "",
                                    title = optionsObject.optString("title", "") ?: ""
                                )
                            }
                    )
                )
            }
        } catch (exception: Throwable) {
            Timber.d(exception, "Can't redirect to content")
        }
    }
}
