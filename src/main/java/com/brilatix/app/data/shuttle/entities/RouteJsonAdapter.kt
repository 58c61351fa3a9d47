/*
 * Converts Route objects to and from JSON with Moshi. fromJson reads known keys by index, decodes
 * them with three shared sub-adapters, and clears one mask bit for each key it sees. Nested paths
 * go through Moshi's List<Path> adapter, which uses whatever adapter Moshi holds for Path. When
 * any key is missing, a reflective constructor lets Route's null defaults apply. toJson writes all
 * five keys in a fixed order.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RouteJsonAdapter(moshi: Moshi) : JsonAdapter<Route>() {
    /**
     * Holds the defaults-filling constructor after its first lookup so later partial objects skip
     * the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<Route>? = null

    /**
     * The position of each name is the index matched in fromJson, so reordering it would send
     * values into the wrong properties.
     */
    private val options = JsonReader.Options.of(
        "paths",
        "id",
        "name",
        "description",
        "status"
    )
    private val nullableListOfPathAdapter = moshi.adapter<List<Path>?>(
        Types.newParameterizedType(
            List::class.java,
            Path::class.java
        ),
        emptySet(),
        "paths"
    )
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "id"
    )
    /**
     * status uses a boxed Int, so JSON null becomes null; a fractional number such as 1.5 makes
     * Moshi's Int adapter throw.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "status"
    )

    override fun fromJson(reader: JsonReader): Route {
        // Bits 0 to 4 stand for paths, id, name, description and status, and each one is cleared
        // when its key is read.
        var mask0 = -1
        var paths: List<Path>? = null
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paths = nullableListOfPathAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five keys were seen. A body holding only id and status leaves mask0
        // at 0xffffffed, so the reflective path is taken.
        return if (mask0 == 0xffffffe0.toInt()) {
            Route(
                paths,
                id,
                name,
                description,
                status
            )
        } else {
            // The five property types, then the Int mask and the DefaultConstructorMarker, must
            // match Route's constructor exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<Route> = this.constructorRef ?: Route::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; a set bit makes the constructor use
            // the default null for that property.
            localConstructor.newInstance(
                paths,
                id,
                name,
                description,
                status,
                mask0,
                null
            )
        }
    }

    /**
     * A null Route is rejected; callers wanting JSON null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Route?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("paths")
        nullableListOfPathAdapter.toJson(writer, value.paths)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 27 is the length of GeneratedJsonAdapter(Route).
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Route")
        append(')')
    }
}
