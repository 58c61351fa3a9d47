/*
 * Reads and writes the object that wraps a single route key, handing the nested value to Moshi's
 * Route adapter. A one-bit mask records whether route was present: if it was, the constructor is
 * called directly; if not, a reflectively found constructor applies the default. Keys other than
 * route are skipped.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RouteResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<RouteResponseData>() {
    /**
     * The reflective constructor is cached here and stays null until an object without route is
     * first read.
     */
    @Volatile
    private var constructorRef: Constructor<RouteResponseData>? = null

    /**
     * route is the only key with index 0; any other key returns -1 and is skipped.
     */
    private val options = JsonReader.Options.of("route")
    private val nullableRouteAdapter = moshi.adapter<Route?>(
        Route::class.java,
        emptySet(),
        "route"
    )

    override fun fromJson(reader: JsonReader): RouteResponseData {
        var mask0 = -1
        var route: Route? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    route = nullableRouteAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so route was read, even if its value was JSON null.
        return if (mask0 == 0xfffffffe.toInt()) {
            RouteResponseData(route)
        } else {
            // Its parameters are Route, the Int mask and the DefaultConstructorMarker, in that
            // order.
            val localConstructor: Constructor<RouteResponseData> = this.constructorRef ?: RouteResponseData::class.java.getDeclaredConstructor(
                Route::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                route,
                mask0,
                null
            )
        }
    }

    /**
     * Writing a null wrapper throws; the route field itself may still be null.
     */
    override fun toJson(writer: JsonWriter, value: RouteResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("route")
        nullableRouteAdapter.toJson(writer, value.route)
        writer.endObject()
    }

    /**
     * 39 is the length of GeneratedJsonAdapter(RouteResponseData).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("RouteResponseData")
        append(')')
    }
}
