/*
 * Wraps one shared Moshi instance that knows the app's own value types as well as Kotlin classes,
 * and offers encode and decode helpers on top of it. The builder registers the custom adapter
 * objects and the type-to-adapter pairs. The lazy moshi then adds reflection-based Kotlin support
 * and builds once. Decoding turns every failure into null rather than throwing.
 */
package com.dorralio.nxtenterprise

import android.net.Uri

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.dorralio.nxtenterprise.media.LsMedia
import com.dorralio.nxtenterprise.utils.webutils.OsTypeMoshiAdapter

import dagger.Reusable

import java.lang.reflect.Type
import java.util.Date
import java.util.UUID

import javax.inject.Inject

@Reusable
open class LsMoshiAdapter @Inject constructor() {
    /**
     * Each read returns a new builder, so a subclass can override it to register extra adapters
     * before moshi is first built.
     */
    open val builder: Moshi.Builder
        get() = Moshi.Builder().apply {
            customAdapters.forEach {
                add(it)
            }
            customAdapterPairs.forEach {
                add(it.first, it.second)
            }
        }

    val moshi: Moshi by lazy {
        // KotlinJsonAdapterFactory is added after the custom adapters, so Moshi tries them first
        // for types such as UUID, Uri and Date.
        builder
                .add(KotlinJsonAdapterFactory())
                .build()
    }

    class UUIDMoshiAdapter {
        @FromJson fun fromJson(s: String): UUID {
            return try {
                UUID.fromString(s)
            } catch(e: IllegalArgumentException) {
                // A malformed string is rethrown as JsonDataException so Moshi reports it as bad
                // JSON data, not as an argument error.
                throw JsonDataException("Failed to read UUID from string")
            }
        }
        @ToJson fun toJson(uuid: UUID): String = uuid.toString()
    }

    class UriMoshiAdapter() {
        @FromJson fun fromJson(s: String): Uri {
            return Uri.parse(s)
        }
        @ToJson fun toJson(uri: Uri): String = uri.toString()
    }

    class CharSequenceMoshiAdapter() {
        /**
         * Decoded values are always plain Strings.
         */
        @FromJson fun fromJson(s: String): CharSequence {
            return s
        }
        @ToJson fun toJson(charSequence: CharSequence): String = charSequence.toString()
    }

    val customAdapters: List<Any> by lazy {
        listOf(OsTypeMoshiAdapter(), UUIDMoshiAdapter(), UriMoshiAdapter(), LsMedia.MediaType.MoshiAdapter(), CharSequenceMoshiAdapter())
    }

    val customAdapterPairs: List<Pair<Type, JsonAdapter<*>>> by lazy {
        listOf(Pair(Date::class.java, Rfc3339DateJsonAdapter()))
    }

    /**
     * The adapter is looked up by T's class alone, so any type arguments of T are not used.
     */
    inline fun <reified T: Any> encode(value: T?): String
            = moshi.adapter(T::class.java).toJson(value)

    inline fun <reified T: Any> decode(json: String): T?
    = try {
        val adapter = moshi.adapter(T::class.java)
        // JSON holding only null makes fromJson return null, and the !! then throws; the catch
        // below turns that into null as well.
        adapter.fromJson(json)!!
    } catch(e: Exception) {
        null
    }
}
