/*
 * Moshi adapter for AuthRequest, reading and writing an object with the keys email and password. A
 * single String adapter handles both fields. Reading accepts the keys in any order and collects
 * them into nullable locals. A key whose value is null throws at once, and after the object ends,
 * a key that never appeared throws.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AuthRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "password",
    )

    /**
     * The "email" label only names the property in this adapter's errors, yet the same adapter
     * also serves password.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email",
    )

    override fun fromJson(reader: JsonReader): AuthRequest {
        // These locals start as null so that, after the loop, an unseen key can be told apart from
        // one that was read.
        var email: String? = null
        var password: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for email fails here with unexpectedNull, which is a different error
                // from the missing-key error below.
                0 ->
                    email = stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader,
                    )

                1 ->
                    password = stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "password",
                        "password",
                        reader,
                    )
            }
        }
        reader.endObject()

        // For example, {"email":"x"} leaves password null, so missingProperty is thrown for
        // password once the object has been closed.
        return AuthRequest(
            email = email ?: throw Util.missingProperty(
                "email",
                "email",
                reader,
            ),
            password = password ?: throw Util.missingProperty(
                "password",
                "password",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthRequest?) {
        // Writing a null AuthRequest is refused; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(
            writer,
            value.email,
        )
        writer.name("password")
        stringAdapter.toJson(
            writer,
            value.password,
        )
        writer.endObject()
    }

    /**
     * The capacity of 33 is the exact length of GeneratedJsonAdapter(AuthRequest).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter")
        append('(')
        append("AuthRequest")
        append(')')
    }
}
