/*
 * Turns ChatMedia to and from a JSON object with the keys uri, mediaId and mediaContentType.
 * Reading accepts the keys in any order and skips unknown ones. A null or absent mediaContentType
 * fails, while uri and mediaId may be missing. Writing always emits all three keys in that order.
 */
package com.dorralio.nxtenterprise.media

import android.net.Uri

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatMediaJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMedia>() {
    /**
     * Each key's position here is the index selectName returns in fromJson.
     */
    private val options = JsonReader.Options.of("uri", "mediaId", "mediaContentType")

    /**
     * Uri has no built-in Moshi adapter, so the Moshi instance passed in must have one registered
     * or this lookup fails.
     */
    private val nullableUriAdapter = moshi.adapter<Uri?>(Uri::class.java, emptySet(), "uri")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "mediaId")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "mediaContentType")

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(")
            append("ChatMedia")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ChatMedia {
        var uri: Uri? = null
        var mediaId: String? = null
        var mediaContentType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uri = nullableUriAdapter.fromJson(reader)
                1 -> mediaId = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null fails here, which is separate from the key being missing.
                2 -> mediaContentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaContentType", "mediaContentType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the object ends; if the key never appeared, missingProperty fails. A
        // repeated key keeps its last value.
        return ChatMedia(uri = uri, mediaId = mediaId,
            mediaContentType = mediaContentType ?: throw Util.missingProperty("mediaContentType", "mediaContentType", reader))
    }

    /**
     * A null value is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ChatMedia?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uri")
        nullableUriAdapter.toJson(writer, value.uri)
        writer.name("mediaId")
        nullableStringAdapter.toJson(writer, value.mediaId)
        writer.name("mediaContentType")
        stringAdapter.toJson(writer, value.mediaContentType)
        writer.endObject()
    }
}
