/*
 * Converts CustomSchedule to and from a JSON object with one "time" key. fromJson walks the
 * object's keys and skips any unknown key. It tracks in a bitmask whether "time" was seen, then
 * calls either the plain constructor or the reflective defaults constructor, so that the Kotlin
 * default applies. toJson always writes the key, with a null value when the field is null.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CustomScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<CustomSchedule>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "time")

    /**
     * Looked up only on the first object that lacks "time", then reused. Volatile makes the stored
     * value visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CustomSchedule>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CustomSchedule").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomSchedule {
        var `time`: String? = null
        // A set bit marks a parameter that was not read and takes its default
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    `time` = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2. An explicit JSON null also counts as read,
                    // giving a null time rather than the default.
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
            return CustomSchedule(
                `time` = `time`
            )
        }
        // Missing parameters are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<CustomSchedule> = this.constructorRef
            ?: CustomSchedule::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(`time`, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CustomSchedule?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("time")
        nullableStringAdapter.toJson(writer, value.`time`)
        writer.endObject()
    }
}
