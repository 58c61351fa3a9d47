package com.brilatix.core

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.miniappwebsdk.MiniAppWebSDK
import com.brilatix.core.modules.webview.webinterface.MiniappSdkWrapper
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The mini-app bridge as the combined web view joins it: a call from the page goes through
 * MiniappSdkWebViewAppInterface to MiniappSdkWrapper, and the answer is dispatched into the page as
 * an `hqoSdkEvents` event carrying the data asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreTestApplication::class)
class CoreJsBridgeTest {

    @Test
    fun pageCallsAreAnsweredThroughHqoSdkEvents() {
        val sdk = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MiniAppWebSDK::class.java)) { _, method, args ->
            when (method.name) {
                "getHostInfo" -> "host-info-7"
                "getStorage" -> "token-of-" + args[0]
                else -> throw UnsupportedOperationException(method.name)
            }
        } as MiniAppWebSDK
        val dispatchers = object : DispatchersProvider {
            override fun mainDispatcher() = Dispatchers.Main
            override fun ioDispatcher() = Dispatchers.Unconfined
        }
        // what the presenter hands to the web view's evaluateJavascript
        val evaluated = mutableListOf<Pair<String, String>>()
        val wrapper = MiniappSdkWrapper(sdk, CoroutineScope(Dispatchers.Unconfined), dispatchers) { script, eventName, _ ->
            evaluated += eventName to script
        }
        val none: () -> Unit = {}
        val none2: (Any?, Any?) -> Unit = { _, _ -> }
        val none1: (Any?) -> Unit = {}
        // the bridge class is internal to the app module: reached by name, built as the combined
        // web view builds it (its callbacks in the constructor's order)
        val bridgeClass = Class.forName("com.brilatix.core.modules.webview.webinterface.MiniappSdkWebViewAppInterface")
        val getStorage: (String) -> Unit = { wrapper.handleGetStorage(it) }
        val getHost: () -> Unit = { wrapper.handleGetHostInfo() }
        val setHeader: (Any?, Any?, Any?, Any?) -> Unit = { _, _, _, _ -> }
        val bridge = bridgeClass.constructors.single().newInstance(
            none1, none, none, none, none, none, none, // init, getJWT, getUser, getBuilding, getTheme, getBrand, getBuildings
            getStorage, none2, none, none2, // getStorage, setStorage, getPaymentMethods, tokenizeCard
            none, none, getHost, setHeader, // back, close, getHostInfo, setHeader
            none, none, none, none, none, none, none, none, // show/hide header, show/hide footer, back swipe, closeWebView, logout
            none1, none1 // haptic, redirectToContent
        )
        fun call(method: String, message: String) {
            bridgeClass.getMethod(method, String::class.java).invoke(bridge, message)
        }

        // the page's calls, as window.<interface>.<method>(message) makes them
        call("getHostInfo", "{}")
        call("getStorage", "{\"key\":\"card-1\"}")

        assertEquals(listOf("getHostInfoResponse", "getStorageResponse"), evaluated.map { it.first })
        val (_, host) = evaluated[0]
        assertTrue(host, host.contains("new CustomEvent('hqoSdkEvents'") && host.contains("'event': 'getHostInfoResponse'") &&
            host.contains("'data': 'host-info-7'") && host.contains("window.dispatchEvent("))
        val (_, storage) = evaluated[1]
        assertTrue(storage, storage.contains("new CustomEvent('hqoSdkEvents'") && storage.contains("'event': 'getStorageResponse'") &&
            storage.contains("'data': 'token-of-card-1'"))
    }
}
