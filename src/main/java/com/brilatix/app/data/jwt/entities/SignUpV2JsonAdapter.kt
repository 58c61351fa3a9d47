/*
 * Reads and writes SignUpV2 as a JSON object by hand, using one Moshi adapter per property type,
 * each taken from the Moshi instance at construction. fromJson matches each key against options,
 * sends its value to the matching adapter and builds the object once the JSON object closes.
 * toJson writes the four keys in a fixed order. Keys that never appear stay null, because every
 * property is nullable and no constructor defaults are involved.
 */
package com.brilatix.app.data.jwt.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.app.data.signup.entities.SignUpAuthUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class SignUpV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpV2>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user",
        "token",
        "expires_in",
        "refresh_token",
    )

    private val nullableSignUpAuthUserAdapter: JsonAdapter<SignUpAuthUser?> = moshi.adapter(
        SignUpAuthUser::class.java,
        emptySet(),
        "user"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "expiresIn"
        )
    private val nullableJwtV3RefreshTokenAdapter: JsonAdapter<JwtV3RefreshToken?> =
        moshi.adapter(
            JwtV3RefreshToken::class.java,
            emptySet(),
            "jwtV3RefreshToken"
        )

    override fun fromJson(reader: JsonReader): SignUpV2 {
        var user: SignUpAuthUser? = null
        var token: String? = null
        var expiresIn: Long? = null
        var refreshToken: JwtV3RefreshToken? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    user = nullableSignUpAuthUserAdapter.fromJson(reader)
                }

                1 -> {
                    token = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    expiresIn = nullableLongAdapter.fromJson(reader)
                }

                3 -> {
                    refreshToken = nullableJwtV3RefreshTokenAdapter.fromJson(reader)
                }

                -1 -> {
                    // Any key not in options gives -1. Both its name and its whole value, nested
                    // or not, are skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignUpV2(
            user = user,
            token = token,
            expiresIn = expiresIn,
            jwtV3RefreshToken = refreshToken
        )
    }

    /**
     * Null is rejected rather than written, so a caller holding a nullable SignUpV2 must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SignUpV2?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("user")
        nullableSignUpAuthUserAdapter.toJson(writer, value.user)

        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)

        writer.name("expires_in")
        nullableLongAdapter.toJson(writer, value.expiresIn)

        writer.name("refresh_token")
        nullableJwtV3RefreshTokenAdapter.toJson(writer, value.jwtV3RefreshToken)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(SignUpV2)", exactly 30 characters, which matches the capacity
     * passed to buildString.
     */
    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter")
            append('(')
            append("SignUpV2")
            append(')')
        }
    }
}
