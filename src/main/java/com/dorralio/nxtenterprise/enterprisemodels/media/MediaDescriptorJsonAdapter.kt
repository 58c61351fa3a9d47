/*
 * Converts MediaDescriptor values to and from JSON objects using adapters taken from the given
 * Moshi instance at construction. Reading walks the object's names once and matches each against a
 * fixed options list. Each matched value goes to a per-type adapter, and unknown names are
 * skipped. Required fields are only checked for presence after the object is closed, so key order
 * in the input does not matter. Writing always emits the four names in declaration order and
 * rejects a null descriptor.
 */
package com.dorralio.nxtenterprise.enterprisemodels.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class MediaDescriptorJsonAdapter(moshi: Moshi) : JsonAdapter<MediaDescriptor>() {
    public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("MediaDescriptor").append(')') }

    /**
     * selectName returns a name's index in this list (0 mediaId through 3 createdAt) or -1 when
     * there is no match, so the branches in fromJson must stay aligned with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mediaId", "contentLength", "contentType",
        "createdAt")

    /**
     * One String adapter serves both mediaId and contentType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mediaId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "contentLength")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

    public override fun fromJson(reader: JsonReader): MediaDescriptor {
        var mediaId: String? = null
        var contentLength: Int? = null
        var contentType: String? = null
        var createdAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a known field fails at once through unexpectedNull, and a
                // repeated name simply overwrites the earlier value.
                0 -> mediaId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaId", "mediaId", reader)
                1 -> contentLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentLength",
                    "contentLength", reader)
                2 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
                    "contentType", reader)
                3 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                    "createdAt", reader)
            }
        }
        reader.endObject()
        // A field whose name never appeared is still null here and throws missingProperty, so all
        // four are required; e.g. {"mediaId":"a"} fails on contentLength.
        return MediaDescriptor(
            mediaId = mediaId ?: throw Util.missingProperty("mediaId", "mediaId", reader),
            contentLength = contentLength ?: throw Util.missingProperty("contentLength", "contentLength", reader),
            contentType = contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: MediaDescriptor?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediaId")
        stringAdapter.toJson(writer, value.mediaId)
        writer.name("contentLength")
        intAdapter.toJson(writer, value.contentLength)
        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)
        writer.name("createdAt")
        dateAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }
}
