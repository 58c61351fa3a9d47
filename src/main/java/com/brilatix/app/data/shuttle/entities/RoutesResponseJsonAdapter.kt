/*
 * Converts RoutesResponse to and from a JSON object with a single "data" key, passing that key's
 * value to the nested RoutesResponseData adapter, which Moshi finds through that class's
 * @JsonClass annotation. fromJson clears bit 0 of a mask when "data" is read and skips every other
 * key. A mask still at -1 sends construction through a reflectively found default-filling
 * constructor kept in constructorRef. toJson writes "data" back through the same nested adapter.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoutesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoutesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Obtained once from the Moshi instance at construction and reused for every read and write of
     * the "data" value.
     */
    private val nullableRoutesResponseDataAdapter: JsonAdapter<RoutesResponseData?> =
        moshi.adapter(RoutesResponseData::class.java, emptySet(), "responseData")

    @Volatile
    private var constructorRef: Constructor<RoutesResponse>? = null

    override fun toString(): String =
        StringBuilder(36).apply {
            append("GeneratedJsonAdapter(")
            append("RoutesResponse")
            append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): RoutesResponse {
        var responseData: RoutesResponseData? = null
        // Bit 0 stands for "data"; it is cleared even when the value is JSON null, so only a
        // missing key leaves the mask at -1.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    responseData = nullableRoutesResponseDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // Equal to 0xfffffffe only when "data" was present; otherwise the default null is applied
        // through the constructor below.
        return if (mask0 == 0xfffffffe.toInt()) {
            RoutesResponse(responseData)
        } else {
            // Missing properties: the synthetic constructor applies their defaults
            val localConstructor = constructorRef ?: RoutesResponse::class.java.getDeclaredConstructor(
                RoutesResponseData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(responseData, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RoutesResponse?) {
        // A null RoutesResponse is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableRoutesResponseDataAdapter.toJson(writer, value.responseData)
        writer.endObject()
    }
}
