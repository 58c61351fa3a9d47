package com.dorralio.nxtenterprise.enterprisemodels.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class MediaDescriptorJsonAdapter(moshi: Moshi) : JsonAdapter<MediaDescriptor>() {
    /**
     * Capacity 37 equals the label's exact length: 21 for the prefix, 15 for the type name, 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("MediaDescriptor").append(')') }

    /**
     * Branch indexes 0 to 3 follow this key order, so reordering keys means renumbering the
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mediaId", "contentLength", "contentType",
        "createdAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mediaId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "contentLength")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

    public override fun fromJson(reader: JsonReader): MediaDescriptor {
        var mediaId: String? = null
        var contentLength: Int? = null
        var contentType: String? = null
        var createdAt: Date? = null
        reader.b()
        while (reader.j()) {
            // Keys not in options take the -1 branch; a repeated key keeps its last value.
            when (reader.D(options)) {
                -1 -> {
                    reader.L()
                    reader.M()
                }
                // A key present with a JSON null throws at once rather than keeping a default.
                0 -> mediaId = stringAdapter.fromJson(reader) ?: throw Util.n("mediaId", "mediaId", reader)
                1 -> contentLength = intAdapter.fromJson(reader) ?: throw Util.n("contentLength",
                    "contentLength", reader)
                2 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.n("contentType",
                    "contentType", reader)
                3 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.n("createdAt",
                    "createdAt", reader)
            }
        }
        reader.g()
        // A key never seen leaves its local null, so construction throws naming that field.
        return MediaDescriptor(
            mediaId = mediaId ?: throw Util.h("mediaId", "mediaId", reader),
            contentLength = contentLength ?: throw Util.h("contentLength", "contentLength", reader),
            contentType = contentType ?: throw Util.h("contentType", "contentType", reader),
            createdAt = createdAt ?: throw Util.h("createdAt", "createdAt", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: MediaDescriptor?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.k("mediaId")
        stringAdapter.toJson(writer, value.mediaId)
        writer.k("contentLength")
        intAdapter.toJson(writer, value.contentLength)
        writer.k("contentType")
        stringAdapter.toJson(writer, value.contentType)
        writer.k("createdAt")
        dateAdapter.toJson(writer, value.createdAt)
        writer.j()
    }
}
