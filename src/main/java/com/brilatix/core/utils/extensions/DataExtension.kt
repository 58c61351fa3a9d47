/*
 * Extension helpers for conditional value choice, Intent and Bundle serializable storage, Gson
 * JSON round trips through SharedPreferences, bitmap rotation, URI query rewriting and flow
 * loading indicators. Serializable keys fall back to the class simple name when the given name is
 * empty, on both put and get, so both sides must name the same class.
 */
package com.brilatix.core.utils.extensions

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import com.google.gson.Gson
import com.brilatix.core.modules.view.BaseView
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.regex.Pattern
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

inline fun <T : Any?> T.doIf(condition: Boolean, trueResolver: () -> T, elseResolver: () -> T): T
        = if (condition) trueResolver() else elseResolver()

suspend inline fun <T : Any?> T.doIfSuspending(condition: Boolean, ifThen: suspend () -> T,
                                               ifElse: suspend () -> T): T
        = if (condition) ifThen() else ifElse()

inline fun String.ifNotEmpty(action: (nonNullString: String) -> Unit): String?
        = if (isEmpty()) null else this.also(action)

/**
 * Merges into the existing extras, or a new Bundle, and writes them back with putExtras; an empty
 * name keys the value by its class simple name.
 */
fun <T : Serializable> Intent.putSerializableExtra(extra: T, extraName: String) {
    val extras = getExtras()?: Bundle()
    extras.putSerializable(extra, extraName)
    putExtras(extras)
}

/**
 * A new rotated bitmap comes back only for a nonzero angle; for 0, or when createBitmap throws,
 * the same instance is returned, so callers can't count on a copy.
 */
fun Bitmap.rotateAngle(angle: Float): Bitmap {
    if (angle != 0f) {
        try {
            val matrix = Matrix()
            matrix.setRotate(angle)
            return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
        } catch (exception: Exception) {
            // Fall back to the unrotated bitmap
        }
    }
    return this
}

/**
 * find() matches anywhere in the text rather than the whole string, so "abc123" matches "\\d+";
 * null gives false, and the pattern is compiled on every call.
 */
fun String?.matchesRegex(regex: String) = this != null && Pattern.compile(regex).matcher(this).find()

/**
 * The loading indicator shows when collection starts and hides on normal completion, error or
 * cancellation, since onCompletion runs in all three.
 */
fun <T> Flow<T>.withDefaultProgressObserver(view: BaseView?): Flow<T> {
    return this
            .onStart { view?.showLoading() }
            .onCompletion { view?.hideLoading() }
}

/**
 * Reads JSON written by [putJson]; the type argument keeps its generic and nullable form.
 */
inline fun <reified T> String.parseJson(): T = Gson().fromJson(this, object : TypeToken<T>() {}.type)

/**
 * Stores the value as Gson JSON, so parseJson can read it back.
 */
fun SharedPreferences.Editor.putJson(key: String, value: Any) {
    putString(key, Gson().toJson(value))
}

/**
 * Rebuilds the query in the original name order; for "?a=1&b=2" with key "b" and "3" the result is
 * "?a=1&b=3". Repeated names collapse to their first value.
 */
fun Uri.replaceQueryParameter(key: String, value: String): Uri {
    val parameterNames = queryParameterNames
    val newUri = buildUpon().clearQuery()
    var hasElement = false
    for (name in parameterNames) {
        val value: String? = if (name == key) value else getQueryParameter(name)
        newUri.appendQueryParameter(name, value)
        hasElement = name == key || hasElement
    }
    // The key is appended at the end only when the loop never met it.
    if (!hasElement) {
        newUri.appendQueryParameter(key, value)
    }
    return newUri.build()
}

fun getStringOrDefault(bundle: Bundle, key: String, defaultValue: String): String {
    return bundle.getString(key) ?: defaultValue
}

/**
 * An empty key falls back to the class simple name, matching putSerializable; any exception during
 * the read gives null.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Bundle.getSerializableByKey(key: String, clazz: Class<T>): T? {
    return try {
        getSerializable(key
                .ifEmpty { clazz.simpleName }) as T?
    } catch (exception: Exception) {
        null
    }
}

inline fun <reified T : Serializable> Bundle.getSerializableByKey(key: String): T? = getSerializableByKey(key, T::class.java)

fun <T : Serializable> Bundle.putSerializable(serializable: T?, name: String) {
    // With an empty name and a non-null value, the key is the value's runtime class simple name.
    val key = if (serializable != null && name.isEmpty()) serializable::class.java.simpleName else name
    putSerializable(key, serializable)
}
