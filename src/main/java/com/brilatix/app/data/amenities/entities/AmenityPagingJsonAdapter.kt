/*
 * Converts AmenityPaging to and from a JSON object with "previous" and "next" keys, and one string
 * adapter serves both. fromJson clears one mask bit per key it reads. It uses the mask to choose
 * between a direct constructor call and the cached reflective constructor that supplies defaults.
 * toJson writes both keys.
 */
package com.brilatix.app.data.amenities.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AmenityPagingJsonAdapter(moshi: Moshi): JsonAdapter<AmenityPaging>() {
    private val options: JsonReader.Options = JsonReader.Options.of("previous", "next")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "previous")
    @Volatile
    private var constructorRef: Constructor<AmenityPaging>? = null
    override fun fromJson(reader: JsonReader): AmenityPaging? {
        reader.beginObject()
        var previous: String? = null
        var next: String? = null
        // Bit 0 tracks "previous" and bit 1 tracks "next"; a key with a JSON null still clears its
        // bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    previous = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared, so both keys were present.
        return if (mask0 == 0xfffffffc.toInt()) {
            AmenityPaging(
                previous = previous,
                next = next
            )
        } else {
            // Otherwise the synthetic constructor takes both values, the mask and a marker. For
            // example, if only "next" is present the mask is 0xfffffffd, so previous takes its
            // default of null.
            val localConstructor: Constructor<AmenityPaging> =
                constructorRef ?: AmenityPaging::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            localConstructor.newInstance(
                previous,
                next,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AmenityPaging?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value.previous)

        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AmenityPaging)"

}
