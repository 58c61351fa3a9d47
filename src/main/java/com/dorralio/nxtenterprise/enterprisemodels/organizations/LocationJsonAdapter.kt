/*
 * Reads and writes Location as a JSON object with latitude and longitude, both handled by one
 * Moshi double adapter. fromJson scans names against the options list and skips unrecognised ones.
 * Only after endObject does it check that both coordinates were seen, so the order of keys in the
 * input does not matter. toJson always writes latitude first, then longitude, and refuses a null
 * Location.
 */
package com.dorralio.nxtenterprise.enterprisemodels.organizations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("Location").append(')') }

    /**
     * Indices 0 and 1 map to the latitude and longitude branches in fromJson, and an unmatched
     * name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    public override fun fromJson(reader: JsonReader): Location {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude",
                    reader)
                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude",
                    reader)
            }
        }
        reader.endObject()
        // A missing key throws missingProperty; e.g. {"latitude":1.5} fails on longitude, and
        // neither value is range-checked.
        return Location(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Location?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }
}
