/*
 * Reads and writes QrCodeResponse as a JSON object whose data key is required and holds a
 * QrCodeResponseData, handled by the adapter Moshi returns for that class. Unknown keys are
 * skipped, and a null or missing data value fails the parse.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QrCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QrCodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val qrCodeResponseDataAdapter: JsonAdapter<QrCodeResponseData> = moshi.adapter(QrCodeResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): QrCodeResponse {
        var data_: QrCodeResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for data throws unexpectedNull here, before the
                // constructor is ever reached.
                0 -> data_ = qrCodeResponseDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If data never appeared, data_ is still null, and missingProperty reports the JSON name
        // data.
        return QrCodeResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QrCodeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        qrCodeResponseDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * Capacity 36 is 21 + 14 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("QrCodeResponse").append(')')
    }
}
