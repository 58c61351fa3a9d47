/*
 * Converts Hint to and from JSON with Moshi, using nested Int and List<String> adapters from the
 * Moshi instance. While reading, a bit mask records which of the two keys appeared. When both
 * appeared, the plain constructor is called. Otherwise, the Kotlin-generated defaults constructor
 * is found by reflection and cached, so keys that are absent take Hint's declared defaults. A key
 * present with a JSON null still yields null, because it clears its bit like any other value.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HintJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Hint>() {
    @Volatile
    private var constructorRef: Constructor<Hint>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("maxAge", "path")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "maxAge")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "path")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Hint").append(')')
    }

    override fun fromJson(reader: JsonReader): Hint {
        var maxAge: Int? = null
        var path: List<String>? = null
        // Bit mask of parameters left at their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    maxAge = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 0 marks maxAge as present; after reading only maxAge, mask0 is
                    // -2.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    path = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 3.inv() is -4, all bits set except 0 and 1, which means both keys were read and no
        // default is needed.
        if (mask0 == 3.inv()) {
            return Hint(
                maxAge = maxAge,
                path = path
            )
        }
        // Missing properties take the defaults declared in Hint.
        val localConstructor: Constructor<Hint> = this.constructorRef
            ?: Hint::class.java.getDeclaredConstructor(Int::class.javaObjectType, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // In the defaults constructor, a set bit means use the declared default; reading only path
        // gives mask0 = -3, bit 0 still set, so maxAge becomes 0.
        return localConstructor.newInstance(maxAge, path, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Hint?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxAge")
        nullableIntAdapter.toJson(writer, value.maxAge)
        writer.name("path")
        nullableListOfStringAdapter.toJson(writer, value.path)
        writer.endObject()
    }
}
