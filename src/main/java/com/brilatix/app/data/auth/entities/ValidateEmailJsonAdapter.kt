/*
 * Reads and writes ValidateEmail as a one-key JSON object and requires email to be present and
 * non-null when reading.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ValidateEmailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateEmail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(), "email")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ValidateEmail").append(')') }

    override fun fromJson(reader: JsonReader): ValidateEmail {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "email": null fails here with an error for that path, separate from
                // the missing-key error raised when the object is built.
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no email key was seen, as in {} or {"mail":"x"}, this throws a missing-property error
        // rather than building a value.
        return ValidateEmail(
	    email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    /**
     * The email key is always written, because the property cannot be null.
     */
    override fun toJson(writer: JsonWriter, value_: ValidateEmail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
