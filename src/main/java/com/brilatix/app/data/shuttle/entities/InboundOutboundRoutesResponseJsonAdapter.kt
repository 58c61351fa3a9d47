/*
 * Converts InboundOutboundRoutesResponse to and from a JSON object in which the Kotlin property
 * responseData sits under the key "data". fromJson reads the nested object through the adapter
 * Moshi supplies for that type and ignores all other keys. It then builds the result directly when
 * "data" was present, or through the cached defaults constructor when it was not. toJson writes
 * the same "data" key back.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InboundOutboundRoutesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InboundOutboundRoutesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The property name is passed here, while the JSON key matched in options is "data".
     */
    private val nullableInboundOutboundRoutesResponseDataAdapter: JsonAdapter<InboundOutboundRoutesResponseData?> =
        moshi.adapter(InboundOutboundRoutesResponseData::class.java, emptySet(), "responseData")

    @Volatile
    private var constructorRef: Constructor<InboundOutboundRoutesResponse>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("InboundOutboundRoutesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): InboundOutboundRoutesResponse {
        var `data`: InboundOutboundRoutesResponseData? = null
        // A set bit marks a parameter that was not read and takes its default
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    `data` = nullableInboundOutboundRoutesResponseDataAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -2) {
            // Both the read value and the local variable are named data, but they are passed by
            // name to the responseData parameter.
            return InboundOutboundRoutesResponse(
                responseData = `data`
            )
        }
        // Missing parameters are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<InboundOutboundRoutesResponse> = this.constructorRef
            ?: InboundOutboundRoutesResponse::class.java.getDeclaredConstructor(
                InboundOutboundRoutesResponseData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are the value, the mask with bit 0 still set so that the default is used,
        // and null for the constructor marker parameter.
        return localConstructor.newInstance(`data`, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: InboundOutboundRoutesResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("data")
        nullableInboundOutboundRoutesResponseDataAdapter.toJson(writer, value.`responseData`)
        writer.endObject()
    }
}
