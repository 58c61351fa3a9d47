/*
 * Converts StopResponseDataEntity to and from a JSON object with the single key "stop", and hands
 * the nested value to the StopEntity adapter obtained from Moshi. fromJson walks the object, skips
 * unknown keys and records in a bit mask whether "stop" appeared. If it appeared, the plain
 * constructor is called; otherwise a cached reflective constructor lets Kotlin apply the declared
 * default. toJson writes the value under the same key and rejects a null entity.
 */
package com.brilatix.entities.shuttle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StopResponseDataEntityJsonAdapter(moshi: Moshi) : JsonAdapter<StopResponseDataEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stop")

    private val nullableStopEntityAdapter: JsonAdapter<StopEntity?> =
        moshi.adapter(StopEntity::class.java, emptySet(), "stop")

    @Volatile
    private var constructorRef: Constructor<StopResponseDataEntity>? = null

    override fun toString(): String =
        StringBuilder(44).apply {
            append("GeneratedJsonAdapter(").append("StopResponseDataEntity").append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): StopResponseDataEntity {
        reader.beginObject()

        var stop: StopEntity? = null
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; for -1 both
            // the name and the value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    stop = nullableStopEntityAdapter.fromJson(reader)
                    // Clearing bit 0 marks "stop" as supplied, even when its JSON value is null.
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, so "stop" was present and the plain constructor is
        // enough.
        return if (mask0 == -2) {
            StopResponseDataEntity(
                stop = stop,
            )
        } else {
            // The key was missing, so the defaults constructor receives the mask; its set bit 0
            // makes Kotlin substitute the declared default.
            val localConstructor = constructorRef ?: StopResponseDataEntity::class.java
                .getDeclaredConstructor(
                    StopEntity::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localConstructor.newInstance(
                stop,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StopResponseDataEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stop")
        nullableStopEntityAdapter.toJson(writer, value.stop)
        writer.endObject()
    }
}
