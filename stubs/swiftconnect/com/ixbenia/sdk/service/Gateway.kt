// Stand-in for the SwiftConnect SDK's Gateway (its instance cache), which no registry serves:
// one instance per owner and type, made on first use. Only the member the session calls.
package com.ixbenia.sdk.service

import java.util.WeakHashMap
import kotlin.reflect.KClass

object Gateway {
    val instances: MutableMap<Any, MutableMap<KClass<*>, Any>> = WeakHashMap()

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> get(owner: Any, create: () -> T): T = synchronized(instances) {
        instances.getOrPut(owner) { HashMap() }.getOrPut(T::class) { create() } as T
    }
}
