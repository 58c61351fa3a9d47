/*
 * Converts InboundOutboundRoutesResponseData to and from a JSON object whose only known key is
 * "path". Reading loops over the object's names, skips each unknown name with its value, and
 * records in a mask whether "path" appeared. The mask decides between the direct constructor and a
 * cached reflective constructor that applies the declared default. Writing emits "path" every
 * time, with null if absent.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InboundOutboundRoutesResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<InboundOutboundRoutesResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("path")

    /**
     * Taken from the supplied Moshi instance, so the whole nested Path object, including its stop
     * list, is parsed by whatever adapter Moshi has for Path.
     */
    private val nullablePathAdapter: JsonAdapter<Path?> =
        moshi.adapter(Path::class.java, emptySet(), "path")

    @Volatile
    private var constructorRef: Constructor<InboundOutboundRoutesResponseData>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("InboundOutboundRoutesResponseData").append(')')
    }

    override fun fromJson(reader: JsonReader): InboundOutboundRoutesResponseData {
        var `path`: Path? = null
        // A set bit marks a parameter that was not read and takes its default
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    `path` = nullablePathAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With a single parameter, -2 is the only mask meaning "path" was read. Otherwise the mask
        // stays -1, the bit tells the defaults constructor to use the declared default, and path
        // ends up null either way.
        if (mask == -2) {
            return InboundOutboundRoutesResponseData(
                `path` = `path`
            )
        }
        // Missing parameters are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<InboundOutboundRoutesResponseData> = this.constructorRef
            ?: InboundOutboundRoutesResponseData::class.java.getDeclaredConstructor(
                Path::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(`path`, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: InboundOutboundRoutesResponseData?) {
        // Only the object itself must be non-null; a null path inside it is written as a JSON null
        // by the nested adapter.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("path")
        nullablePathAdapter.toJson(writer, value.`path`)
        writer.endObject()
    }
}
