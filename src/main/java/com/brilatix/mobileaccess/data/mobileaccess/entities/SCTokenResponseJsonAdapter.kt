/*
 * Reads and writes an SCTokenResponse as a JSON object with one optional "data" key, handing its
 * value to a Moshi SCData adapter. fromJson tracks in a bit mask whether that key appeared. If it
 * did, the primary constructor is called directly. If not, a reflected constructor, cached in a
 * volatile field, receives the mask.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SCTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SCTokenResponse>() {
    /**
     * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SCTokenResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableSCDataAdapter: JsonAdapter<SCData?> =
        moshi.adapter(SCData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): SCTokenResponse {
        var data: SCData? = null
        // Bit 0 set means "data" has not been seen yet; reading the key clears it, turning -1 into
        // -2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableSCDataAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return SCTokenResponse(
                data = data,
            )
        }
        // A field was missing: use the synthetic constructor so the class's own defaults apply
        val localConstructor: Constructor<SCTokenResponse> = this.constructorRef
            ?: SCTokenResponse::class.java.getDeclaredConstructor(
                SCData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask tells the constructor which parameters to default, and the trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(data, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SCTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableSCDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SCTokenResponse)"
}
