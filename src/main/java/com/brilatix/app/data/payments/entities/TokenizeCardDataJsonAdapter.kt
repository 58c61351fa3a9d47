/*
 * Converts TokenizeCardData to and from an object whose single key, token, must be present and
 * hold a string; unknown keys are skipped, and toJson writes only token.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TokenizeCardDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenizeCardData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "token")

    override fun fromJson(reader: JsonReader): TokenizeCardData {
        return run {
            reader.beginObject()
            var token: String? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    // A JSON null token fails here with unexpectedNull, and a missing key gets
                    // through the loop but fails at construction with missingProperty, so a built
                    // instance never has a null token.
                    0 -> {
                        token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                            "token", reader)
                    }
                }
            }
            reader.endObject()
            TokenizeCardData(
                token = token ?: throw Util.missingProperty("token", "token", reader)
            )
        }
    }

    /**
     * Null input throws; use nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: TokenizeCardData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    /**
     * Capacity 38 is the 21 + 16 + 1 characters of GeneratedJsonAdapter(TokenizeCardData).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TokenizeCardData")
        append(')')
    }
}
