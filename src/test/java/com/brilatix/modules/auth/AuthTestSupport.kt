package com.brilatix.modules.auth

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.brilatix.app.data.DataTestGraph
import com.brilatix.app.data.sso.di.SsoModule
import com.brilatix.app.data.sso.repositories.SsoRepositoryImpl
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.stub.backend.BackendStub
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What the sign-in, sign-up and settings screens' presenters are given by the app's injection,
 * joined the same way over the data layer (DataTestGraph) and the backend stand-in; views and
 * routers are recorders of the calls they get.
 */
class AuthTestSupport(val backend: BackendStub = BackendStub.start()) {
    val graph = DataTestGraph(backend)
    val calls = mutableListOf<String>()

    init {
        // the presenters ask for a network before their requests; the test host has wifi
        val connectivity = graph.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Localisation answers every key with the key itself. */
    val strings = object : LocalizedStringsProvider {
        override fun loadString(key: String, callback: (localizedString: String) -> Unit) = callback(key)
        override fun loadStrings(keys: List<String>, callback: (localizedStrings: Map<String, String>) -> Unit) =
            callback(keys.associateWith { it })
    }

    val customizations = object : DefaultModuleCustomizationsProvider {
        override fun isCustomizationEnabled() = false
        override fun isDefaultModuleVisible() = false
        override fun resetCustomizations() {}
        override fun applyCustomizations() {}
        override fun getDefaultModuleTitle() = ""
    }

    val fonts = object : FontsProvider {
        override fun reset() {}
        override fun getItalicTypeface(): Typeface = Typeface.DEFAULT
        override fun getRegularTypeface(): Typeface = Typeface.DEFAULT
        override fun getLightTypeface(): Typeface = Typeface.DEFAULT
        override fun getBoldTypeface(): Typeface = Typeface.DEFAULT
        override fun getSolidTypeface(): Typeface = Typeface.DEFAULT
        override fun getBrandsTypeface(): Typeface = Typeface.DEFAULT
        override fun getDuotoneTypeface(): Typeface = Typeface.DEFAULT
    }

    val sso by lazy {
        SsoRepositoryImpl(
            SsoModule.provideApiService(graph.baseUrl, graph.authHeader, graph.headers, graph.language, graph.chucker),
            graph.tokenProvider)
    }

    /** An interface whose calls are recorded as "name[args]"; it answers with empty values. */
    fun <T> recorder(type: Class<T>, answers: Map<String, Any?> = emptyMap()): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "equals" -> return@newProxyInstance proxy === args?.get(0)
                "hashCode" -> return@newProxyInstance System.identityHashCode(proxy)
                "toString" -> return@newProxyInstance type.simpleName
            }
            synchronized(calls) { calls.add(method.name + (args?.toList() ?: emptyList<Any?>())) }
            when {
                answers.containsKey(method.name) -> answers[method.name]
                method.returnType == Boolean::class.javaPrimitiveType -> false
                method.returnType == Int::class.javaPrimitiveType -> 0
                method.returnType == List::class.java -> emptyList<String>()
                else -> null
            }
        })

    fun record(call: String) { synchronized(calls) { calls.add(call) } }

    /** Runs the main looper until a call whose text starts with [prefix] is recorded. */
    fun waitFor(prefix: String): String {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            synchronized(calls) { calls.firstOrNull { it.startsWith(prefix) } }?.let { return it }
            check(System.currentTimeMillis() < end) { "no $prefix in $calls" }
            Thread.sleep(20)
        }
    }

    /** Signs the demo user in, as the sign-in screen does. */
    fun signIn() = kotlinx.coroutines.runBlocking { graph.auth.authenticateWithCode("demo@example.com", "Demo-pass-1") }

    /** The signed-in user as the backend now keeps it. */
    fun currentUser(): org.json.JSONObject {
        val request = okhttp3.Request.Builder().url(backend.baseUrl() + "api/users/current")
            .header("Authorization", "bearer " + graph.tokenProvider.getToken()).build()
        return okhttp3.OkHttpClient().newCall(request).execute().use { org.json.JSONObject(it.body!!.string()) }
    }

    fun close() = backend.stop()
}
