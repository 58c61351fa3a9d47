/*
 * Converts RefreshTokenRequest to and from JSON {"refresh_token": "..."}. Unlike the nullable
 * token types, this adapter enforces the non-null property while reading. An explicit null fails
 * as soon as it is read, and an absent key fails after the object ends. Any other key is skipped.
 */
package com.brilatix.app.data.jwt.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenRequest>() {

    private val options = JsonReader.Options.of("refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "refreshToken")

    override fun fromJson(reader: JsonReader): RefreshTokenRequest {
        var refreshToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The Elvis throw makes {"refresh_token":null} fail at once with a
                // JsonDataException that names both the property and its JSON key.
                0 -> refreshToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
            }
        }
        reader.endObject()

        // refreshToken is still null only if the key never appeared, so {} fails here with a
        // missing-property error instead.
        val _refreshToken = refreshToken
            ?: throw Util.missingProperty("refreshToken", "refresh_token", reader)

        return RefreshTokenRequest(refreshToken = _refreshToken)
    }

    /**
     * Writing needs a non-null value; the single property is always a non-null string.
     */
    override fun toJson(writer: JsonWriter, value: RefreshTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(41).apply {
            append("GeneratedJsonAdapter(").append("RefreshTokenRequest").append(')')
        }.toString()
}
