/*
 * Bridges requests from a web page to the native MiniAppWebSDK and sends each result back to the
 * page as a JavaScript event. Each handle method passes a block, the IO dispatcher and the
 * injected scope to launchInScope. The block calls one SDK method and builds a self-invoking
 * script that dispatches a CustomEvent named 'hqoSdkEvents', carrying a response event name and
 * the result as a single-quoted string. It then hands that script to EvaluateJavascriptCallback.
 * escapeJsString prepares the result for that literal, and any Throwable is only logged, so the
 * page gets no response event for a failed call.
 */
package com.brilatix.core.modules.webview.webinterface

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.miniappwebsdk.MiniAppWebSDK
import com.brilatix.core.utils.extensions.launchInScope
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Holds no mutable state of its own: every handler reads only the four constructor values, so
 * handlers share the SDK, the scope, the dispatcher provider and the callback.
 */
class MiniappSdkWrapper(
    private val miniAppWebSDK: MiniAppWebSDK,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
    private val javascriptCallback: EvaluateJavascriptCallback
) {
    fun handleGetBuildings() {
        // The block runs on the IO dispatcher because the SDK call may block. The handler itself
        // only hands the work to launchInScope together with defaultCoroutinesScope.
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val getBuildings = miniAppWebSDK.getBuildings()
                // The escaped result replaces %s inside single quotes. For example, a result of
                // O'Neil becomes O\'Neil, so the quote cannot end the JavaScript literal early.
                val output = "(function() { var buildingsEvent = new CustomEvent('hqoSdkEvents', {'detail': {'event': 'getBuildingsResponse','data': '%s'}});window.dispatchEvent(buildingsEvent); })();".format(escapeJsString(getBuildings))

                // Spreading a one-element array gives the callback the raw, unescaped result as
                // its only vararg. The script carries the escaped copy, and eventName repeats the
                // name embedded in the script.
                javascriptCallback.evaluateJavascript(
                    script = output,
                    eventName = "getBuildingsResponse",
                    arg = *arrayOf(getBuildings)
                )

            } catch (throwable: Throwable) {
                // The catch covers the SDK call, the formatting and the callback, so a failure in
                // any of them is logged at debug level and the page receives no
                // getBuildingsResponse.
                Timber.d(throwable, "Unable to get buildings")
            }
        }, defaultCoroutinesScope)
    }

    fun handleGetCurrentBuilding() {
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val getBuilding = miniAppWebSDK.getCurrentBuilding()
                // The page must listen for getBuildingResponse (singular), which is distinct from
                // the getBuildingsResponse sent by handleGetBuildings.
                val output = "(function() { var buildingEvent = new CustomEvent('hqoSdkEvents', {'detail': {'event': 'getBuildingResponse','data': '%s'}});window.dispatchEvent(buildingEvent); })();".format(escapeJsString(getBuilding))

                javascriptCallback.evaluateJavascript(
                    script = output,
                    eventName = "getBuildingResponse",
                    arg = *arrayOf(getBuilding)
                )

            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to get building")
            }
        }, defaultCoroutinesScope)
    }

    fun handleGetHostInfo() {
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val getHostInfo = miniAppWebSDK.getHostInfo()
                val output =
                    "(function() { var getHostInfoEvent = new CustomEvent('hqoSdkEvents', {'detail': {'event': 'getHostInfoResponse','data': '%s'}});window.dispatchEvent(getHostInfoEvent); })();".format(escapeJsString(getHostInfo))

                javascriptCallback.evaluateJavascript(
                    script = output,
                    eventName = "getHostInfoResponse",
                    arg = *arrayOf(getHostInfo)
                )

            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to get host info")
            }
        }, defaultCoroutinesScope)
    }

    fun handleGetPaymentMethods() {
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val getPaymentMethods = miniAppWebSDK.getPaymentMethods()
                val output = "(function() { var paymentMethodsEvent = new CustomEvent('hqoSdkEvents', {'detail': {'event': 'getPaymentMethodsResponse','data': '%s'}});window.dispatchEvent(paymentMethodsEvent); })();".format(escapeJsString(getPaymentMethods))

                javascriptCallback.evaluateJavascript(
                    script = output,
                    eventName = "getPaymentMethodsResponse",
                    arg = *arrayOf(getPaymentMethods)
                )

            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to get payment methods")
            }
        }, defaultCoroutinesScope)
    }

    /**
     * A null key makes key!! throw a NullPointerException inside the try. That exception is caught
     * and logged, so the page gets no getStorageResponse.
     */
    fun handleGetStorage(key: String?) {
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val getStorage = miniAppWebSDK.getStorage(key!!)
                val getStorageOutput =
                    "(function() { var customStorageEvent = new CustomEvent('hqoSdkEvents', {'detail': {'event': 'getStorageResponse','data': '%s'}});window.dispatchEvent(customStorageEvent); })();".format(escapeJsString(getStorage))

                javascriptCallback.evaluateJavascript(
                    script = getStorageOutput,
                    eventName = "getStorageResponse",
                    arg = *arrayOf(getStorage)
                )

            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to get storage object")
            }
        }, defaultCoroutinesScope)
    }

    fun handleGetJwt() {
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val getJwt = miniAppWebSDK.getJwt()
                // The event name uses the uppercase form getJWTResponse, and page listeners must
                // match that exact casing.
                val getJwtOutput =
                    "(function() { var jwtEvent = new CustomEvent('hqoSdkEvents', {'detail': {'event': 'getJWTResponse','data': '%s'}});window.dispatchEvent(jwtEvent); })();".format(escapeJsString(getJwt))

                javascriptCallback.evaluateJavascript(
                    script = getJwtOutput,
                    eventName = "getJWTResponse",
                    arg = *arrayOf(getJwt)
                )

            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to get JWT")
            }
        }, defaultCoroutinesScope)
    }

    fun handleGetBrand() {
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val getBrand = miniAppWebSDK.getBrand()
                val getBrandOutput =
                    "(function() { var brandEvent = new CustomEvent('hqoSdkEvents', {'detail': {'event': 'getBrandResponse','data': '%s'}});window.dispatchEvent(brandEvent); })();".format(escapeJsString(getBrand))

                javascriptCallback.evaluateJavascript(
                    script = getBrandOutput,
                    eventName = "getBrandResponse",
                    arg = *arrayOf(getBrand)
                )

            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to get brand")
            }
        }, defaultCoroutinesScope)
    }

    fun handleGetTheme() {
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val getTheme = miniAppWebSDK.getTheme()
                val getThemeOutput =
                    "(function() { var themeEvent = new CustomEvent('hqoSdkEvents', {'detail': {'event': 'getThemeResponse','data': '%s'}});window.dispatchEvent(themeEvent); })();".format(escapeJsString(getTheme))

                javascriptCallback.evaluateJavascript(
                    script = getThemeOutput,
                    eventName = "getThemeResponse",
                    arg = *arrayOf(getTheme)
                )

            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to get theme")
            }
        }, defaultCoroutinesScope)
    }

    fun handleGetUser() {
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val getUser = miniAppWebSDK.getUser()
                val output =
                    "(function() { var userEvent = new CustomEvent('hqoSdkEvents', {'detail': {'event': 'getUserResponse','data': '%s'}});window.dispatchEvent(userEvent); })();".format(escapeJsString(getUser))

                javascriptCallback.evaluateJavascript(
                    script = output,
                    eventName = "getUserResponse",
                    arg = *arrayOf(getUser)
                )

            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to get user")
            }
        }, defaultCoroutinesScope)
    }

    /**
     * checkoutId may be null and is passed to init unchanged; appUuid is non-null by type.
     */
    fun handleInit(appUuid: String, checkoutId: String?) {
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val init = miniAppWebSDK.init(appUuid, checkoutId)
                // Unlike the other handlers, the reply event name here is initResponse, without a
                // get prefix.
                val output =
                    "(function() { var myCustomEvent = new CustomEvent('hqoSdkEvents', {'detail': {'event': 'initResponse','data': '%s'}});window.dispatchEvent(myCustomEvent); })();".format(escapeJsString(init))

                javascriptCallback.evaluateJavascript(
                    script = output,
                    eventName = "initResponse",
                    arg = *arrayOf(init)
                )

            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to init")
            }
        }, defaultCoroutinesScope)
    }

    /**
     * Storing sends nothing back to the page, so success shows only as a debug log line. A null
     * key or value throws at !! before setStorage runs and ends up in the catch.
     */
    fun handleSetStorage(key: String?, value: String?) {
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                miniAppWebSDK.setStorage(key!!, value!!)
                Timber.d("Saved from storage - $key:$value")

            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to set storage object")
            }
        }, defaultCoroutinesScope)
    }

    fun handleTokenizePaymentCard(cardId: Long, walletId: Long) {
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val tokenizePaymentCard = miniAppWebSDK.tokenizePaymentCard(cardId, walletId)
                // The event name tokenizeCardResponse does not follow the method name, so the page
                // must listen for this exact string.
                val output =
                    "(function() { var tokenizeCardEvent = new CustomEvent('hqoSdkEvents', {'detail': {'event': 'tokenizeCardResponse','data': '%s'}});window.dispatchEvent(tokenizeCardEvent); })();".format(escapeJsString(tokenizePaymentCard))

                javascriptCallback.evaluateJavascript(
                    script = output,
                    eventName = "tokenizeCardResponse",
                    arg = *arrayOf(tokenizePaymentCard)
                )

            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to tokenize payment card")
            }
        }, defaultCoroutinesScope)
    }

    /**
     * Turns any value into text that can sit inside a single-quoted JavaScript literal without
     * ending it or breaking the line. A null value becomes the text null through Kotlin's
     * Any?.toString(), so the page then receives the string 'null'.
     */
    private fun escapeJsString(value: Any?): String {
        val text = value.toString()
        // The initial capacity is the unescaped length, and the builder grows whenever an escape
        // adds characters.
        val builder = StringBuilder(text.length)
        for (c in text) {
            when {
                // Characters are handled one at a time, so an original backslash is doubled and
                // cannot merge with an escape added here. For example, a\'b becomes a\\\'b.
                c == '\\' || c == '\'' || c == '"' -> builder.append('\\').append(c)
                c < ' ' || c == '\u2028' || c == '\u2029' -> builder.append("\\u%04x".format(c.code))
                else -> builder.append(c)
            }
        }
        return builder.toString()
    }

    /**
     * Being a fun interface, it can be supplied as a lambda. The receiver gets the ready script,
     * the response event name and the raw result values.
     */
    fun interface EvaluateJavascriptCallback {
        fun evaluateJavascript(script: String, eventName: String, vararg arg: Any?)
    }

    companion object
}
