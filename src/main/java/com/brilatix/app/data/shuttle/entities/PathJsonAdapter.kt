/*
 * Converts Path objects to and from JSON with Moshi. fromJson maps each known key to an index
 * through the options table, decodes its value with one of four shared sub-adapters, and clears
 * that key's bit in a mask. The mask then decides whether Path is built directly or through a
 * reflective constructor that lets absent properties take their defaults. toJson writes the same
 * eight keys back in a fixed order.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PathJsonAdapter(moshi: Moshi) : JsonAdapter<Path>() {
    @Volatile
    private var constructorRef: Constructor<Path>? = null

    /**
     * The order of these names fixes the index selectName returns, so it must match the when
     * branches in fromJson; an unlisted name yields -1.
     */
    private val options = JsonReader.Options.of(
        "stops",
        "id",
        "name",
        "route_id",
        "active",
        "schedule",
        "hide_details",
        "custom_schedule"
    )
    private val nullableListOfStopAdapter = moshi.adapter<List<Stop>?>(
        Types.newParameterizedType(
            List::class.java,
            Stop::class.java
        ),
        emptySet(),
        "stops"
    )
    /**
     * One String adapter serves id, name, route_id and schedule.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "id"
    )
    /**
     * A boxed Boolean is used so that a JSON null decodes to null instead of failing; it is shared
     * by active and hide_details.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "active"
    )
    /**
     * custom_schedule has no fixed type: Moshi's Any adapter yields maps, lists, strings, booleans
     * or null, and numbers as Double, so 3 becomes 3.0.
     */
    private val nullableAnyAdapter = moshi.adapter<Any?>(
        Any::class.java,
        emptySet(),
        "customSchedule"
    )

    override fun fromJson(reader: JsonReader): Path {
        // Every bit starts set; bit n is cleared once the key at index n is read, even if its
        // value is JSON null.
        var mask0 = -1
        var stops: List<Stop>? = null
        var id: String? = null
        var name: String? = null
        var routeId: String? = null
        var active: Boolean? = null
        var schedule: String? = null
        var hideDetails: Boolean? = null
        var customSchedule: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    stops = nullableListOfStopAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    routeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    schedule = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    hideDetails = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    customSchedule = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the value as well as the name, nested objects included, keeps the
                    // loop aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when all eight low bits are cleared was every key present, so the plain constructor
        // is used. With only id and name present, mask0 is 0xfffffff9 and the else branch runs.
        return if (mask0 == 0xffffff00.toInt()) {
            Path(
                stops,
                id,
                name,
                routeId,
                active,
                schedule,
                hideDetails,
                customSchedule
            )
        } else {
            // The signature is the eight property types plus an Int mask and a
            // DefaultConstructorMarker, which is Kotlin's defaults-filling constructor; it must
            // track Path's property list.
            val localConstructor: Constructor<Path> = this.constructorRef ?: Path::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Any::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Each bit still set tells that constructor to use the declared default for that
            // position in place of the null passed here.
            localConstructor.newInstance(
                stops,
                id,
                name,
                routeId,
                active,
                schedule,
                hideDetails,
                customSchedule,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Path?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are written as null or dropped, depending on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("stops")
        nullableListOfStopAdapter.toJson(writer, value.stops)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("route_id")
        nullableStringAdapter.toJson(writer, value.routeId)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)
        writer.name("schedule")
        nullableStringAdapter.toJson(writer, value.schedule)
        writer.name("hide_details")
        nullableBooleanAdapter.toJson(writer, value.hideDetails)
        writer.name("custom_schedule")
        nullableAnyAdapter.toJson(writer, value.customSchedule)
        writer.endObject()
    }

    /**
     * The capacity of 26 is the exact length of GeneratedJsonAdapter(Path).
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(")
        append("Path")
        append(')')
    }
}
