/*
 * Converts JwtV3Token to and from JSON, nesting the refresh token as its own object. fromJson
 * reads the fields in any order and skips unknown names. It delegates the refresh_token value to
 * an adapter that Moshi resolves for JwtV3RefreshToken, so the nested object follows that type's
 * rules. Absent fields become null, and a key that repeats keeps its last value. toJson writes
 * token, expires_in and refresh_token in that order.
 */
package com.brilatix.app.data.jwt.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JwtV3TokenJsonAdapter(moshi: Moshi) : JsonAdapter<JwtV3Token>() {

    private val options = JsonReader.Options.of(
        "token",
        "expires_in",
        "refresh_token"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expiresIn")
    /**
     * This is looked up through the Moshi instance, so the nested object is read and written by
     * whatever adapter that instance holds for JwtV3RefreshToken.
     */
    private val nullableJwtV3RefreshTokenAdapter: JsonAdapter<JwtV3RefreshToken?> =
        moshi.adapter(JwtV3RefreshToken::class.java, emptySet(), "jwtV3RefreshToken")

    override fun fromJson(reader: JsonReader): JwtV3Token {
        var token: String? = null
        var expiresIn: Long? = null
        var jwtV3RefreshToken: JwtV3RefreshToken? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"token":"a","extra":1,"refresh_token":{"token":"r"}}, extra is skipped, token
            // becomes "a", the nested object yields a refresh token of "r" with a null expiry, and
            // expiresIn stays null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> expiresIn = nullableLongAdapter.fromJson(reader)
                2 -> jwtV3RefreshToken = nullableJwtV3RefreshTokenAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return JwtV3Token(
            token = token,
            expiresIn = expiresIn,
            jwtV3RefreshToken = jwtV3RefreshToken
        )
    }

    override fun toJson(writer: JsonWriter, value: JwtV3Token?) {
        // Only a non-null value can be written; nullSafe() is the wrapper for nullable writes.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("expires_in")
        nullableLongAdapter.toJson(writer, value.expiresIn)
        writer.name("refresh_token")
        nullableJwtV3RefreshTokenAdapter.toJson(writer, value.jwtV3RefreshToken)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(32).apply {
            append("GeneratedJsonAdapter(").append("JwtV3Token").append(')')
        }.toString()
}
