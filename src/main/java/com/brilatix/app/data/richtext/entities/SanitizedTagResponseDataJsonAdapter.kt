/*
 * Reads and writes SanitizedTagResponseData as an object whose sanitized_tags key holds an array.
 * Each element goes through the SanitizedTag adapter that Moshi resolves for the
 * List<SanitizedTag> type. A missing key gives an empty list, and an explicit null fails.
 */
package com.brilatix.app.data.richtext.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SanitizedTagResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SanitizedTagResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sanitized_tags")

    /**
     * Moshi resolves the element type from this parameterized List type, so each array entry is
     * decoded by the SanitizedTag adapter.
     */
    private val listOfSanitizedTagAdapter: JsonAdapter<List<SanitizedTag>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SanitizedTag::class.java,
        ),
        emptySet(), "sanitizedTags",
    )

    override fun fromJson(reader: JsonReader): SanitizedTagResponseData {
        var sanitizedTags: List<SanitizedTag>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws a JsonDataException naming both the property and the
                // JSON key, instead of silently giving an empty list.
                0 -> sanitizedTags = listOfSanitizedTagAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "sanitizedTags", "sanitized_tags", reader,
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point with a null list means the key never appeared, so the empty default
        // fills it in.
        return SanitizedTagResponseData(
            sanitizedTags = sanitizedTags ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: SanitizedTagResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sanitized_tags")
        listOfSanitizedTagAdapter.toJson(writer, value.sanitizedTags)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SanitizedTagResponseData)"
}
