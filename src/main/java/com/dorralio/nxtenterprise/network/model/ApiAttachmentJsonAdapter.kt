/*
 * Reads and writes ApiAttachment as a JSON object through Moshi. fromJson walks the object's names
 * once, matches each one by index against options and passes the value to a delegate adapter. It
 * builds the instance only after endObject, so the order of fields in the JSON does not matter.
 * One String adapter serves both mediaId and contentType. toJson writes the four names in a fixed
 * order.
 */
package com.dorralio.nxtenterprise.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class ApiAttachmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiAttachment>() {
    /**
     * The position of each name here is the case number that selectName returns in fromJson, so
     * reordering this list means renumbering those cases.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(*arrayOf("mediaId", "contentLength", "contentType", "createdAt"))

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "mediaId"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "contentLength"
        )

    /**
     * fromJson assigns its result without a null check, which lets createdAt be null or absent
     * while the other fields cannot be.
     */
    private val nullableDateAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "createdAt"
        )

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ApiAttachment").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiAttachment {
        reader.beginObject()
        var mediaId: String? = null
        var contentLength: Int? = null
        var contentType: String? = null
        var createdAt: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName()
                    reader.skipValue() }

                // A required field that is present but null fails here with unexpectedNull; one
                // that is absent is caught later by missingProperty.
                0 -> mediaId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mediaId",
                    "mediaId",
                    reader
                )

                1 -> contentLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contentLength",
                    "contentLength",
                    reader
                )

                2 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contentType",
                    "contentType",
                    reader
                )

                3 -> createdAt = nullableDateAdapter.fromJson(reader)
            }
        }; reader.endObject()
        // Example: an object with only mediaId and contentType reaches here with contentLength
        // still null, so the call throws missingProperty for contentLength.
        return ApiAttachment(
            mediaId = mediaId ?: throw Util.missingProperty("mediaId", "mediaId", reader),
            contentLength = contentLength ?: throw Util.missingProperty(
                "contentLength",
                "contentLength",
                reader
            ),
            contentType = contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
            createdAt = createdAt
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiAttachment?): Unit = value.run {
        if (this == null) throw NullPointerException(
            "value was null! Wrap in " + ".nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("mediaId")
        stringAdapter.toJson(writer, mediaId)
        writer.name("contentLength")
        intAdapter.toJson(writer, contentLength)
        writer.name("contentType")
        stringAdapter.toJson(writer, contentType)
        writer.name("createdAt")
        nullableDateAdapter.toJson(writer, createdAt)
        writer.endObject()
    }
}
