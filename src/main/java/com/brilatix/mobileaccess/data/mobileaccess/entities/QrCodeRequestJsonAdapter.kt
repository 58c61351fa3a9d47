/*
 * Reads and writes QrCodeRequest as a JSON object with the single key device_uuid, whose string
 * value is required. fromJson scans the object and skips unknown keys. It fails when the value is
 * JSON null and also when the key never appears; toJson writes the one key back.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QrCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<QrCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device_uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceUuid")

    override fun fromJson(reader: JsonReader): QrCodeRequest {
        var deviceUuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here at once; a later duplicate key overwrites an
                // earlier value.
                0 -> deviceUuid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceUuid", "device_uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A deviceUuid that is still null here means the key was absent, so missingProperty is
        // thrown.
        return QrCodeRequest(
            deviceUuid = deviceUuid ?: throw Util.missingProperty("deviceUuid", "device_uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QrCodeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_uuid")
        stringAdapter.toJson(writer, value.deviceUuid)
        writer.endObject()
    }

    /**
     * Capacity 35 is 21 + 13 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("QrCodeRequest").append(')')
    }
}
