/*
 * Parses and writes EnterpriseResponse, whose single field is a nested object that is handed to
 * the adapter Moshi resolves for ApiEnterprise. fromJson reads only the "enterprise" name and
 * skips everything else. toJson writes an object that holds just that field.
 */
package com.dorralio.nxtenterprise.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EnterpriseResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EnterpriseResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(*arrayOf("enterprise"))

    /**
     * The nested object is parsed by this delegate, so its rules for id and name apply inside the
     * enterprise value.
     */
    private val apiEnterpriseAdapter: JsonAdapter<ApiEnterprise> =
        moshi.adapter(
            ApiEnterprise::class.java,
            emptySet(),
            "enterprise"
        )

    /**
     * 21 + 18 + 1 = 40 characters, the exact length of the result.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EnterpriseResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EnterpriseResponse {
        reader.beginObject()
        var enterprise: ApiEnterprise? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName()
                    reader.skipValue() }

                // An explicit null for enterprise fails here; a response without that key fails
                // when the object is built below.
                0 -> enterprise = apiEnterpriseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "enterprise",
                    "enterprise",
                    reader
                )
            }
        }; reader.endObject()
        return EnterpriseResponse(
            enterprise = enterprise ?: throw Util.missingProperty(
                "enterprise",
                "enterprise",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: EnterpriseResponse?): Unit = value.run {
        if (this == null) throw NullPointerException(
            "value was null! Wrap in " + ".nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("enterprise")
        apiEnterpriseAdapter.toJson(writer, enterprise)
        writer.endObject()
    }
}
