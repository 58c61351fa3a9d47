/*
 * Converts RoutesResponseData to and from a JSON object whose only recognised key is "routes",
 * handing the list itself to Moshi's adapter for List<Route>. fromJson walks the object's keys,
 * keeps the routes value and records in a bit mask whether the key appeared. The mask then chooses
 * between the plain constructor and a reflective default-filling constructor that is cached in
 * constructorRef. toJson writes that one key back.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoutesResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoutesResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("routes")

    private val nullableListOfRouteAdapter: JsonAdapter<List<Route>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Route::class.java), emptySet(), "routes")

    /**
     * Filled on the first parse that lacks "routes" and reused by later parses; volatile makes the
     * stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<RoutesResponseData>? = null

    override fun toString(): String =
        StringBuilder(40).apply {
            append("GeneratedJsonAdapter(")
            append("RoutesResponseData")
            append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): RoutesResponseData {
        var routes: List<Route>? = null
        // All bits start set and reading "routes" clears bit 0, so -1 means the key never appeared
        // and 0xfffffffe means it did, even with a JSON null value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than "routes" is dropped along with its whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    routes = nullableListOfRouteAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        return if (mask0 == 0xfffffffe.toInt()) {
            RoutesResponseData(routes)
        } else {
            // Missing properties: the synthetic constructor applies their defaults
            val localConstructor = constructorRef ?: RoutesResponseData::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Mask -1 marks routes as defaulted, and its default is null, so this yields the same
            // value as RoutesResponseData(null).
            localConstructor.newInstance(routes, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RoutesResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("routes")
        nullableListOfRouteAdapter.toJson(writer, value.routes)
        writer.endObject()
    }
}
