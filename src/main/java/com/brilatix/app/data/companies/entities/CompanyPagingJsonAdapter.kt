/*
 * Reads and writes CompanyPaging as a JSON object with optional previous and next strings, both
 * handled by one shared String adapter. fromJson tracks in a mask which of the two keys appeared
 * and falls back to the cached defaults constructor when either is missing. toJson writes both
 * keys.
 */
package com.brilatix.app.data.companies.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyPagingJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyPaging>() {
    /**
     * Index 0 is previous and index 1 is next, matching the when branches and mask bit values 1
     * and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("previous", "next")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
                                                                            emptySet(), "previous")

    override fun toString(): String = "GeneratedJsonAdapter(CompanyPaging)"

    @Volatile
    private var constructorRef: Constructor<CompanyPaging>? = null

    override fun fromJson(reader: JsonReader): CompanyPaging {
        var previous: String? = null
        var next: String? = null
        // A set bit means the property was absent and its default is used
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    previous = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared. If next is absent the mask stays -2 and the defaults
        // path is taken; since both defaults are null, the result equals decoding an explicit
        // null.
        if (mask == -4) {
            return CompanyPaging(previous, next)
        }
        // Looked up once and cached in constructorRef; the types are the two Strings, the Int mask
        // and the marker.
        val constructor = constructorRef ?: CompanyPaging::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return constructor.newInstance(previous, next, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CompanyPaging?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value.previous)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)
        writer.endObject()
    }
}
