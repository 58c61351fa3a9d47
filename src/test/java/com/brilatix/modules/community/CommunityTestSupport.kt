package com.brilatix.modules.community

import android.os.Looper
import com.brilatix.app.data.DataTestGraph
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.stub.backend.BackendStub
import java.lang.reflect.Proxy
import com.brilatix.core.data.repository.Status
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * What the app's injection hands the community, shuttle, amenities, office and payment presenters,
 * put together for a test: the data layer joined as the app's graph joins it (DataTestGraph), the
 * base URL setting pointing at the backend stand-in, signed in as its demo user, and recorders for
 * the view and router interfaces.
 */
class CommunityTestSupport(val backend: BackendStub = BackendStub.start()) {

    val graph = DataTestGraph(backend)
    val north = "bld-north-0001"
    val calls = mutableListOf<Pair<String, List<Any?>>>()

    init {
        runBlocking {
            graph.auth.authenticateWithCode("demo@example.com", "Demo-pass-1")
            // the splash's loads: the user (with the building chosen) and the user's buildings
            graph.userInfo.observeUserInfo().first { it.status == Status.SUCCESS && it.data != null }
            graph.buildings.observeBuildings().first { it.status == Status.SUCCESS && !it.data.isNullOrEmpty() }
        }
    }

    /** Localisation answers every key with the key itself. */
    val localization = object : LocalizedStringsProvider {
        override fun loadString(key: String, callback: (localizedString: String) -> Unit) = callback(key)
        override fun loadStrings(keys: List<String>, callback: (localizedStrings: Map<String, String>) -> Unit) =
            callback(keys.associateWith { it })
    }

    /** A view or router interface whose calls are recorded by name into [calls]. */
    fun <T> recorder(type: Class<T>, answers: Map<String, Any?> = emptyMap()): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            synchronized(calls) { calls.add(method.name to (args?.toList() ?: emptyList())) }
            when {
                answers.containsKey(method.name) -> answers[method.name]
                method.returnType == List::class.java -> emptyList<Any>()
                method.returnType == String::class.java -> ""
                method.returnType == java.lang.Boolean.TYPE -> false
                method.returnType == Integer.TYPE -> 0
                else -> null
            }
        })

    /** The arguments of the last call of that name, once it has come (answers arrive on other threads). */
    fun awaitCall(name: String, after: Int = 0, timeoutMillis: Long = 10_000): List<Any?> {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            synchronized(calls) { calls.drop(after).lastOrNull { it.first == name }?.let { return it.second } }
            check(System.currentTimeMillis() < end) { "no call to $name; calls: ${calls.map { it.first }}" }
            Thread.sleep(20)
        }
    }

    fun close() = backend.stop()
}
