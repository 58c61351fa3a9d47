/*
 * Converts TokenizeCard to and from an object whose only key, data, holds a nested object. That
 * object is read and written by the TokenizeCardData adapter obtained from moshi, so a payload
 * like {"data":{"token":"..."}} yields the token two levels down.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TokenizeCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenizeCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Obtained from moshi rather than built here, so nested reading and writing use whatever
     * TokenizeCardData adapter moshi returns, including its token checks.
     */
    private val tokenizeCardDataAdapter: JsonAdapter<TokenizeCardData> =
        moshi.adapter(TokenizeCardData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): TokenizeCard {
        return run {
            reader.beginObject()
            var data: TokenizeCardData? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    // Errors name the property data_ and the JSON key data; a null or missing data
                    // object throws, so the nested token checks run only when that object is
                    // present.
                    0 -> {
                        data = tokenizeCardDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader
                        )
                    }
                }
            }
            reader.endObject()
            TokenizeCard(
                data = data ?: throw Util.missingProperty("data_", "data", reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TokenizeCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        tokenizeCardDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 34 is 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TokenizeCard")
        append(')')
    }
}
