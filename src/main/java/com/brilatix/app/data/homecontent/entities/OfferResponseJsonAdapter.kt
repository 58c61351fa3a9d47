/*
 * Converts OfferResponse to and from a JSON object with a single "data" key, and hands the nested
 * value to the Moshi adapter for OfferData. While reading, a bit mask records whether "data"
 * appeared. When it did, the plain constructor is called; otherwise a cached reflective
 * constructor is used so that the class's own default for data applies.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OfferResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OfferResponse>() {
    /**
     * Index 0 from selectName means the name "data"; any other name yields -1, which is skipped
     * along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableOfferDataAdapter: JsonAdapter<OfferData?> =
        moshi.adapter(OfferData::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<OfferResponse>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("OfferResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): OfferResponse {
        var data: OfferData? = null
        // All bits set means every field is still missing. Bit 0 is cleared once "data" is read,
        // even when its JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableOfferDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            OfferResponse(
                data = data,
            )
        } else {
            val localConstructor: Constructor<OfferResponse> = this.constructorRef ?:
                OfferResponse::class.java.getDeclaredConstructor(OfferData::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A set bit in mask0 tells the Kotlin defaults constructor to use the declared
            // default; the trailing null fills the marker parameter.
            localConstructor.newInstance(data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OfferResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        nullableOfferDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
