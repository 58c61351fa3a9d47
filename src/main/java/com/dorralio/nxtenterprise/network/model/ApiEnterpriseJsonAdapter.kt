/*
 * Parses and writes ApiEnterprise as a JSON object with Moshi. fromJson collects id and name in
 * any order and skips unknown names, then checks that both were set after endObject. toJson writes
 * id and then name. A single String adapter serves both fields.
 */
package com.dorralio.nxtenterprise.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiEnterpriseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiEnterprise>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(*arrayOf("id", "name"))

    /**
     * Shared by id and name, even though only id is passed as its field name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    /**
     * 21 + 13 + 1 = 35 characters, the exact length of the result, so the builder never grows.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ApiEnterprise").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiEnterprise {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName()
                    reader.skipValue() }

                // A present id that is null throws unexpectedNull at once; a missing id is found
                // only when the object is built below.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
            }
        }; reader.endObject()
        // Arguments are checked in order, so an object with only a name throws missingProperty for
        // id before name is looked at.
        return ApiEnterprise(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiEnterprise?): Unit = value.run {
        if (this == null) throw NullPointerException(
            "value was null! Wrap in " + ".nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, id)
        writer.name("name")
        stringAdapter.toJson(writer, name)
        writer.endObject()
    }
}
