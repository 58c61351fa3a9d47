/*
 * Converts DeviceAsSetupRequest to and from a JSON object with the single key "credential_id",
 * whose value may be any JSON type and goes through Moshi's adapter for Any. Because credentialId
 * declares no default, fromJson needs no mask or reflection and always calls the constructor
 * directly.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeviceAsSetupRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceAsSetupRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("credential_id")

    @OptIn(ExperimentalStdlibApi::class)
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java,
        emptySet(), "credentialId")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DeviceAsSetupRequest").append(')') 
    }

    override fun fromJson(reader: JsonReader): DeviceAsSetupRequest {
        var credentialId: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An absent key leaves credentialId null, the same as an explicit JSON null;
                // unknown keys are skipped above, and a repeated key keeps the last value.
                0 -> credentialId = nullableAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DeviceAsSetupRequest(
            credentialId = credentialId
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceAsSetupRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credential_id")
        nullableAnyAdapter.toJson(writer, value_.credentialId)
        writer.endObject()
    }
}
