/*
 * Converts Extension to and from JSON with Moshi, giving each of its two fields to a nested
 * adapter fetched from the Moshi instance at construction. Reading matches keys against a prebuilt
 * options list, skips unknown keys and builds the object with null for any absent field. Writing
 * names both fields even when their values are null, and leaves null handling to the nested
 * adapters and the writer.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExtensionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Extension>() {
    /**
     * The position of each name here is what selectName returns, so 0 means tracing and 1 means
     * cacheControl in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tracing", "cacheControl")

    private val nullableTracingAdapter: JsonAdapter<Tracing?> = moshi.adapter(Tracing::class.java,
        emptySet(), "tracing")

    private val nullableCacheControlAdapter: JsonAdapter<CacheControl?> =
        moshi.adapter(CacheControl::class.java, emptySet(), "cacheControl")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Extension").append(')')
    }

    override fun fromJson(reader: JsonReader): Extension {
        var tracing: Tracing? = null
        var cacheControl: CacheControl? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply reassigns the local, so the last value in the object wins.
            when (reader.selectName(options)) {
                0 -> tracing = nullableTracingAdapter.fromJson(reader)
                1 -> cacheControl = nullableCacheControlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Extension(
            tracing = tracing,
            cacheControl = cacheControl
        )
    }

    override fun toJson(writer: JsonWriter, value: Extension?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tracing")
        nullableTracingAdapter.toJson(writer, value.tracing)
        writer.name("cacheControl")
        nullableCacheControlAdapter.toJson(writer, value.cacheControl)
        writer.endObject()
    }
}
