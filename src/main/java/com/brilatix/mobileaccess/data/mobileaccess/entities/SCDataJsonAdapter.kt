/*
 * Reads and writes SCData as a JSON object with one optional string key, token. Because token is
 * nullable and has no default, no mask or reflection is needed. An absent key, an explicit null
 * and a string all go straight into the constructor.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SCDataJsonAdapter(moshi: Moshi) : JsonAdapter<SCData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): SCData {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated token key overwrites the earlier value, so the last one wins.
                0 -> token = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SCData(
            token = token
        )
    }

    override fun toJson(writer: JsonWriter, value: SCData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The token key is always written; whether a null value appears in the output depends on
        // the writer's serializeNulls setting.
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("SCData").append(')')
    }
}
