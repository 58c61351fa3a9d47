/*
 * Moshi adapter for `BuildingData`. It reads only the "data" key, delegates that value to the
 * `Data` adapter and skips any other key. Reading fails if "data" is null or missing. Writing
 * emits an object with the single "data" field.
 */
package com.brilatix.app.data.buildings.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BuildingDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildingData>() {
    /**
     * Index 0 in these options is "data", which is what `selectName` returns for it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<Data> = moshi.adapter<Data>(Data::class.java, emptySet(),
        "data")

    override fun fromJson(reader: JsonReader): BuildingData {
        var data_: Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns 0 for "data" and -1 for any other name. Unknown names and their
            // values are skipped, so extra keys are tolerated.
            when (reader.selectName(options)) {
                // An explicit "data": null throws right away.
                0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "data" key is reported only after the whole object has been consumed.
        return BuildingData(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BuildingData?) {
        if (value_ == null) {
            // Non-null adapter, so a null value must go through `nullSafe()`.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity 34 exactly fits "GeneratedJsonAdapter(" (21) plus "BuildingData" (12) plus ")"
     * (1).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BuildingData").append(')')
    }
}
