/*
 * Converts JwtV3RefreshToken to and from a JSON object with the keys token and expires_in.
 * fromJson walks the object field by field: names are matched against options, and unknown keys
 * are skipped. Missing keys or null values leave a property null without raising an error. toJson
 * writes both names in a fixed order and delegates each value to a nullable sub-adapter.
 */
package com.brilatix.app.data.jwt.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JwtV3RefreshTokenJsonAdapter(moshi: Moshi) : JsonAdapter<JwtV3RefreshToken>() {

    private val options = JsonReader.Options.of(
        "token",
        "expires_in"
    )

    /**
     * The sub-adapters are resolved once, when the adapter is built, and reused for every read and
     * write.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * javaObjectType requests the boxed java.lang.Long, so a JSON null decodes to null instead of
     * failing as a primitive long would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expiresIn")

    override fun fromJson(reader: JsonReader): JwtV3RefreshToken {
        var token: String? = null
        var expiresIn: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the matched name in options (0 for token, 1 for
            // expires_in), or -1 for any other key. The when branches must keep the same order as
            // options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> expiresIn = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return JwtV3RefreshToken(
            token = token,
            expiresIn = expiresIn
        )
    }

    override fun toJson(writer: JsonWriter, value: JwtV3RefreshToken?) {
        if (value == null) {
            // Null input is rejected here; callers that must write null wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("expires_in")
        nullableLongAdapter.toJson(writer, value.expiresIn)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("JwtV3RefreshToken").append(')')
    }
}
