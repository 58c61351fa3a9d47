/*
 * Moshi adapter that reads and writes Auth as a JSON object with the keys user and token. The user
 * value goes through the UserAuth adapter and the token through a nullable String adapter. Both
 * fields are optional, so a missing or null key simply leaves that field null.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AuthJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Auth>() {

    /**
     * selectName returns the index in this list: 0 for user, 1 for token and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user",
        "token",
    )

    private val nullableUserAuthAdapter: JsonAdapter<UserAuth?> = moshi.adapter(
        UserAuth::class.java,
        emptySet(),
        "user",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token",
    )

    override fun fromJson(reader: JsonReader): Auth {
        var user: UserAuth? = null
        var token: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                -1 -> {
                    // For an unknown key, both the name and its value are skipped so that the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key repeats, the later value overwrites the earlier one.
                0 ->
                    user = nullableUserAuthAdapter.fromJson(
                        reader,
                    )

                1 ->
                    token = nullableStringAdapter.fromJson(
                        reader,
                    )
            }
        }
        reader.endObject()

        return Auth(
            user = user,
            token = token,
        )
    }

    override fun toJson(writer: JsonWriter, value: Auth?) {
        // A null Auth is rejected here, so callers that may pass null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        nullableUserAuthAdapter.toJson(writer, value.user)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    /**
     * The capacity of 26 is the exact length of GeneratedJsonAdapter(Auth).
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Auth")
        append(')')
    }
}
