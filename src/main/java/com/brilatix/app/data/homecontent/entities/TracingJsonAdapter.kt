/*
 * Converts Tracing to and from JSON with Moshi's streaming reader and writer, handing each field
 * to a nullable adapter taken from the Moshi instance at construction. fromJson records in a
 * bitmask which of the five keys appeared. With all five present it calls the primary constructor;
 * otherwise it calls Tracing's default-arguments constructor through reflection, cached after the
 * first lookup, so absent fields keep their declared defaults. toJson writes all five keys in one
 * fixed order.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TracingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Tracing>() {
    /**
     * Key positions fix the indexes selectName returns, version 0 through execution 4, matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "startTime",
            "endTime", "duration", "execution")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "version")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "startTime")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "duration")

    private val nullableExecutionAdapter: JsonAdapter<Execution?> =
            moshi.adapter(Execution::class.java, emptySet(), "execution")

    /**
     * Volatile so a constructor cached by one thread is visible to others; concurrent first calls
     * may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<Tracing>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Tracing").append(')')
    }

    override fun fromJson(reader: JsonReader): Tracing {
        var version: Int? = null
        var startTime: String? = null
        var endTime: String? = null
        var duration: Long? = null
        var execution: Execution? = null
        // A set bit means that field was absent and takes its default; each matched key clears its
        // bit, even when its JSON value is null.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    version = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    execution = nullableExecutionAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has exactly the low five bits clear, so every key appeared. Example: only
        // version and duration present gives 0xfffffff6, leaving startTime, endTime and execution
        // at their defaults.
        return if (mask == 0xffffffe0.toInt()) {
            Tracing(
                version,
                startTime,
                endTime,
                duration,
                execution
            )
        } else {
            val localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The five field types, then the Int mask and Moshi's marker class, match the
                // parameters Kotlin gives a default-arguments constructor; null is passed for the
                // marker.
                val constructor = Tracing::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Execution::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER

                )
                this.constructorRef = constructor
                constructor
            } else {
                localConstructor
            }.newInstance(
                version,
                startTime,
                endTime,
                duration,
                execution,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Tracing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields reach the nested adapters as null; whether their names stay in the output
        // follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("duration")
        nullableLongAdapter.toJson(writer, value_.duration)
        writer.name("execution")
        nullableExecutionAdapter.toJson(writer, value_.execution)
        writer.endObject()
    }
}
