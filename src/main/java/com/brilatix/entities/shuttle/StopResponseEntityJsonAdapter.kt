/*
 * Converts StopResponseEntity to and from a JSON object whose only recognised key is "data", which
 * maps to the responseData property. fromJson reads the nested value with the
 * StopResponseDataEntity adapter from Moshi, skips every other key, and tracks in a bit mask
 * whether "data" was seen. If it was seen, the primary constructor builds the result; otherwise a
 * reflectively found defaults constructor, looked up once and cached, fills in the null default.
 * toJson refuses a null entity and writes responseData under "data".
 */
package com.brilatix.entities.shuttle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StopResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<StopResponseEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableStopResponseDataEntityAdapter:
            JsonAdapter<StopResponseDataEntity?> =
        moshi.adapter(StopResponseDataEntity::class.java, emptySet(), "responseData")

    @Volatile
    private var constructorRef: Constructor<StopResponseEntity>? = null

    override fun toString(): String =
        StringBuilder(40).apply {
            append("GeneratedJsonAdapter(").append("StopResponseEntity").append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): StopResponseEntity {
        reader.beginObject()

        var responseData: StopResponseDataEntity? = null
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName gives 0 for "data" and -1 for any other key, whose name and value are
            // then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    responseData = nullableStopResponseDataEntityAdapter.fromJson(reader)
                    // Bit 0 is cleared whenever "data" is read, including when its value is JSON
                    // null.
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // The mask starts at -1 and becomes -2 only when "data" was read; for example,
        // {"data":{...}} takes this branch, while {} does not.
        return if (mask0 == -2) {
            StopResponseEntity(
                responseData = responseData,
            )
        } else {
            // The cached reference may be looked up twice by concurrent callers, but both lookups
            // yield the same constructor; its trailing int is the mask of parameters to default.
            val localConstructor = constructorRef ?: StopResponseEntity::class.java
                .getDeclaredConstructor(
                    StopResponseDataEntity::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localConstructor.newInstance(
                responseData,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StopResponseEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableStopResponseDataEntityAdapter.toJson(writer, value.responseData)
        writer.endObject()
    }
}
