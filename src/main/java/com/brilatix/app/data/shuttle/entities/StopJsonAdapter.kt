/*
 * Converts Stop to and from a JSON object with nine known keys, each read through a nested Moshi
 * adapter chosen by the property's type. fromJson matches keys against a fixed options table,
 * stores each value in a local and clears that key's bit in mask0. After the object ends, a mask
 * showing all nine keys picks the ordinary constructor; any gap sends construction through a
 * reflective default-filling constructor cached in constructorRef. toJson writes all nine keys
 * back in the same fixed order.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StopJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Stop>() {
    /**
     * The order here fixes the index selectName returns, from 0 for id to 8 for vehicles, and that
     * index is also the mask bit cleared in fromJson, so reordering requires changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "path_id", "name",
            "description", "latitude", "longitude", "schedule", "custom_schedule", "vehicles")

    /**
     * Shared by id, path_id, name and description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Double type lets a JSON null or a missing coordinate stay null; latitude and
     * longitude both use it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    /**
     * Schedule accepts any JSON shape: objects come back as maps, arrays as lists, and numbers as
     * Double.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "schedule")

    private val nullableListOfCustomScheduleAdapter: JsonAdapter<List<CustomSchedule>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CustomSchedule::class.java), emptySet(), "customSchedule")

    /**
     * Vehicle entries are read as untyped values, and JSON null entries stay in the list as null
     * until Stop.toEntity filters them out.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "vehicles")

    @Volatile
    private var constructorRef: Constructor<Stop>? = null

    override fun toString(): String =
        StringBuilder(26).apply {
            append("GeneratedJsonAdapter(")
            append("Stop")
            append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): Stop {
        var id: String? = null
        var pathId: String? = null
        var name: String? = null
        var description: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var schedule: Any? = null
        var customSchedule: List<CustomSchedule>? = null
        var vehicles: List<Any?>? = null
        // Bit i belongs to option i. Each key read clears its bit, and a repeated key simply
        // overwrites the earlier value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their entire value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pathId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    schedule = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    customSchedule = nullableListOfCustomScheduleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    vehicles = nullableListOfAnyAdapter.fromJson(reader)
                    // Vehicles is the ninth key, so it clears bit 8, which is 0xfffffeff.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffe00 has bits 0 to 8 all cleared, meaning every key appeared. For
        // {"id":"a","name":"b"} the mask is 0xfffffffa, so the reflective branch runs.
        return if (mask0 == 0xfffffe00.toInt()) {
            Stop(
                id = id,
                pathId = pathId,
                name = name,
                description = description,
                latitude = latitude,
                longitude = longitude,
                schedule = schedule,
                customSchedule = customSchedule,
                vehicles = vehicles
            )
        } else {
            // Missing properties: the synthetic constructor applies their defaults
            val localConstructor = constructorRef ?: Stop::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Any::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Set bits in mask0 select defaults for the unseen keys. Because every default is
            // null, those fields end up null on either branch. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                id, pathId, name, description, latitude, longitude, schedule, customSchedule,
                vehicles, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Stop?) {
        // A null Stop is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null property values are still passed to their adapters; whether they appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("path_id")
        nullableStringAdapter.toJson(writer, value.pathId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("schedule")
        nullableAnyAdapter.toJson(writer, value.schedule)
        writer.name("custom_schedule")
        nullableListOfCustomScheduleAdapter.toJson(writer, value.customSchedule)
        writer.name("vehicles")
        nullableListOfAnyAdapter.toJson(writer, value.vehicles)
        writer.endObject()
    }
}
