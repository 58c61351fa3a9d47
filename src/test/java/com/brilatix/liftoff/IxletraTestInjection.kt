package com.brilatix.liftoff

import android.content.Context
import android.graphics.Typeface
import com.brilatix.core.services.LocalizedStringsProvider
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy

/**
 * What the app's components hand a screen in these tests: each interface-typed dependency that is
 * still unset gets a plain implementation answering defaults (no-op calls, the default typeface,
 * 0, false, null), the shared preferences are the app's, and localised texts are "text:<key>".
 */
object IxletraTestInjection {

    val localizedStrings: LocalizedStringsProvider = object : LocalizedStringsProvider {
        override fun loadString(key: String, callback: (localizedString: String) -> Unit) = callback("text:$key")
        override fun loadStrings(keys: List<String>, callback: (localizedStrings: Map<String, String>) -> Unit) =
            callback(keys.associateWith { "text:$it" })
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> plain(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when {
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "toString" -> "plain ${type.simpleName}"
            method.returnType == Typeface::class.java -> Typeface.DEFAULT
            method.returnType == Int::class.javaPrimitiveType -> 0
            method.returnType == Long::class.javaPrimitiveType -> 0L
            method.returnType == Float::class.javaPrimitiveType -> 0f
            method.returnType == Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as T

    /** Fills the still-empty injected fields of a screen and its base classes. */
    fun fill(target: Any, context: Context) {
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java && !type.name.startsWith("androidx.")) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || field.type.isPrimitive) continue
                field.isAccessible = true
                if (field.get(target) != null) continue
                when {
                    field.type == android.content.SharedPreferences::class.java ->
                        field.set(target, context.getSharedPreferences("ixletra_test", Context.MODE_PRIVATE))
                    field.type == LocalizedStringsProvider::class.java -> field.set(target, localizedStrings)
                    field.type.isInterface && field.name != "_binding" && !field.type.name.startsWith("kotlin.") &&
                        !field.type.name.startsWith("java.") && !field.type.name.startsWith("android") ->
                        field.set(target, plain(field.type))
                }
            }
            type = type.superclass
        }
    }
}
