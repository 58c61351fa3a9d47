/*
 * Helpers for the main-module presenter tests. MainCallRecorder builds a reflective proxy for a
 * view interface and logs each call's method name and arguments in one locked list. waitFor runs
 * the main looper and polls that list until a named call appears. mainTestStrings answers each
 * localisation request at once with the key itself.
 */
package com.brilatix.modules.main

import android.os.Looper
import com.brilatix.core.services.LocalizedStringsProvider
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

/**
 * Records the calls a presenter makes on its view (a contract interface), and waits for them
 * while the main looper runs the presenter's main-thread work.
 */
class MainCallRecorder {
    val calls = mutableListOf<Pair<String, List<Any?>>>()

    fun <T> view(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            synchronized(calls) { calls.add(method.name to (args?.toList() ?: emptyList())) }
            // Boolean methods must get a primitive false, because a null could not be unboxed.
            // List methods get an empty list, and every other method gets null.
            when (method.returnType) {
                Boolean::class.javaPrimitiveType -> false
                List::class.java -> emptyList<String>()
                else -> null
            }
        })

    fun waitFor(name: String): List<Any?> {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // Answers the arguments of the earliest matching call, so a name recorded twice yields
            // its first call.
            synchronized(calls) { calls.firstOrNull { it.first == name } }?.let { return it.second }
            check(System.currentTimeMillis() < end) { "no $name in ${calls.map { it.first }}" }
            Thread.sleep(20)
        }
    }

    fun names(): List<String> = synchronized(calls) { calls.map { it.first } }
}

/** Localised texts: each key answers itself. */
val mainTestStrings = object : LocalizedStringsProvider {
    override fun loadString(key: String, callback: (localizedString: String) -> Unit) = callback(key)
    override fun loadStrings(keys: List<String>, callback: (localizedStrings: Map<String, String>) -> Unit) =
        callback(keys.associateWith { it })
}
