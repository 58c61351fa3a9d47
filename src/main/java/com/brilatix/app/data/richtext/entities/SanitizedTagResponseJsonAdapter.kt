/*
 * Reads and writes the SanitizedTagResponse envelope. Only the data key is read, and it is passed
 * to the SanitizedTagResponseData adapter; all other keys are skipped.
 */
package com.brilatix.app.data.richtext.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SanitizedTagResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SanitizedTagResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The nullable adapter type lets a JSON null for data decode to null without an error.
     */
    private val nullableSanitizedTagResponseDataAdapter: JsonAdapter<SanitizedTagResponseData?> =
        moshi.adapter(
            SanitizedTagResponseData::class.java,
            emptySet(), "data",
        )

    override fun fromJson(reader: JsonReader): SanitizedTagResponse {
        var data: SanitizedTagResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value read wins.
                0 -> data = nullableSanitizedTagResponseDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing data key and a null one both leave data null, so callers must check it before
        // use.
        return SanitizedTagResponse(
            data = data,
        )
    }

    override fun toJson(writer: JsonWriter, value: SanitizedTagResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableSanitizedTagResponseDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SanitizedTagResponse)"
}
