/*
 * Reads and writes Data as a JSON object with the single key buildings. The array is handed to a
 * List<Building> adapter, which decodes each element with Building's adapter. buildings has no
 * default, so fromJson needs no reflective constructor and instead throws when the key is missing
 * or null.
 */
package com.brilatix.app.data.buildings.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("buildings")

    private val listOfBuildingAdapter: JsonAdapter<List<Building>> = moshi.adapter(Types.
            newParameterizedType(List::class.java, Building::class.java), emptySet(), "buildings")

    override fun toString(): String = "GeneratedJsonAdapter(Data)"

    override fun fromJson(reader: JsonReader): Data {
        var buildings: List<Building>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails at once, naming the field and the reader's path. A
                    // repeated key overwrites the earlier list.
                    buildings = listOfBuildingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildings",
                            "buildings", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves buildings null and fails here, after the whole object
        // has been consumed. An empty array is accepted.
        return Data(
                buildings = buildings ?: throw Util.missingProperty("buildings", "buildings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buildings")
        listOfBuildingAdapter.toJson(writer, value.buildings)
        writer.endObject()
    }
}
