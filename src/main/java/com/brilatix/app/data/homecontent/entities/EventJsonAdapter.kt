/*
 * Reads and writes Event as a JSON object whose single key, data, holds the EventPost stored in
 * the post property. fromJson reads data through the EventPost adapter, skips every other key and
 * tracks whether data appeared in one mask bit. With data present it calls the Event constructor;
 * otherwise it calls Kotlin's default-arguments constructor, found by reflection once and cached.
 * toJson always writes the data key.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
    /**
     * Index 0 from selectName means the key was data.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data")

    private val nullableEventPostAdapter: JsonAdapter<EventPost?> =
        moshi.adapter(EventPost::class.java, emptySet(), "data")

    /**
     * Set on the first object that lacks data and reused afterward.
     */
    @Volatile
    private var constructorRef: Constructor<Event>? = null

    override fun fromJson(reader: JsonReader): Event {
        reader.beginObject()
        var data: EventPost? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableEventPostAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so data was seen, even if its value was JSON null.
        if (mask == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Event(
                post = data,
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            val localConstructor: Constructor<Event> = this.constructorRef ?:
            Event::class.java.getDeclaredConstructor(
                EventPost::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // For {} the mask stays -1, so bit 0 is set and post receives Event's default for it.
            return localConstructor.newInstance(
                data,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Event?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableEventPostAdapter.toJson(writer, value_.post)
        writer.endObject()
    }

    /**
     * Capacity 27 is the exact length of the built string.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Event")
        append(')')
    }
}
