/*
 * Converts LoginV2 to and from JSON with the keys user, token, expires_in and refresh_token.
 * fromJson starts every property at null, then fills each one as its name is matched. Unknown
 * names and their values are skipped whole, including nested objects. The user and refresh_token
 * values are delegated to adapters that Moshi resolves for UserAuth and JwtV3RefreshToken. toJson
 * writes the four names in the same fixed order, passing each value to its nullable sub-adapter.
 */
package com.brilatix.app.data.jwt.entities

import com.brilatix.app.data.auth.entities.UserAuth
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginV2JsonAdapter(moshi: Moshi) : JsonAdapter<LoginV2>() {

    private val options = JsonReader.Options.of(
        "user",
        "token",
        "expires_in",
        "refresh_token"
    )

    /**
     * The last argument of each adapter lookup is the Kotlin property name, which Moshi uses when
     * it reports errors.
     */
    private val nullableUserAuthAdapter: JsonAdapter<UserAuth?> = moshi.adapter(UserAuth::class.java, emptySet(), "user")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expiresIn")
    private val nullableJwtV3RefreshTokenAdapter: JsonAdapter<JwtV3RefreshToken?> =
        moshi.adapter(JwtV3RefreshToken::class.java, emptySet(), "jwtV3RefreshToken")

    override fun fromJson(reader: JsonReader): LoginV2 {
        var user: UserAuth? = null
        var token: String? = null
        var expiresIn: Long? = null
        var jwtV3RefreshToken: JwtV3RefreshToken? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The indices 0 to 3 follow the order of the names in options; inserting a name there
            // means renumbering these branches. For {"token":"t","user":null}, token becomes "t"
            // while user, expiresIn and jwtV3RefreshToken stay null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> user = nullableUserAuthAdapter.fromJson(reader)
                1 -> token = nullableStringAdapter.fromJson(reader)
                2 -> expiresIn = nullableLongAdapter.fromJson(reader)
                3 -> jwtV3RefreshToken = nullableJwtV3RefreshTokenAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LoginV2(
            user = user,
            token = token,
            expiresIn = expiresIn,
            jwtV3RefreshToken = jwtV3RefreshToken
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginV2?) {
        // A null LoginV2 cannot be written directly; it needs the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether the null fields are actually emitted depends on the writer's serializeNulls
        // setting, not on this method.
        writer.beginObject()
        writer.name("user")
        nullableUserAuthAdapter.toJson(writer, value.user)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("expires_in")
        nullableLongAdapter.toJson(writer, value.expiresIn)
        writer.name("refresh_token")
        nullableJwtV3RefreshTokenAdapter.toJson(writer, value.jwtV3RefreshToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("LoginV2").append(')')
    }
}
