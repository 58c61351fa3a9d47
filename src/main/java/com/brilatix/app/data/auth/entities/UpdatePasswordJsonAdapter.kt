/*
 * Reads and writes UpdatePassword as a JSON object with two required string keys, sharing one
 * String adapter for both. fromJson rejects a null value at the key where it appears and a missing
 * key after the object ends. The value is therefore built only when both strings were read. toJson
 * writes password first, then new_password.
 */
package com.brilatix.app.data.auth.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class UpdatePasswordJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePassword>() {
    /**
     * Index 0 selects password and index 1 selects new_password in the when branches of fromJson.
     */
    private val options = JsonReader.Options.of("password", "new_password")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "password")

    override fun fromJson(reader: JsonReader): UpdatePassword {
        reader.beginObject()
        var password: String? = null
        var newPassword: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    password = stringAdapter.fromJson(reader)
                    // Error messages name both the Kotlin property and the JSON key, as with
                    // newPassword and new_password below.
                    if (password == null) throw Util.unexpectedNull("password", "password", reader)
                }
                1 -> {
                    newPassword = stringAdapter.fromJson(reader)
                    if (newPassword == null) throw Util.unexpectedNull("newPassword", "new_password", reader)
                }
            }
        }
        reader.endObject()
        // For {"password":"a"} the loop ends with newPassword still null, so the second check
        // throws missingProperty.
        if (password == null) throw Util.missingProperty("password", "password", reader)
        if (newPassword == null) throw Util.missingProperty("newPassword", "new_password", reader)

        return UpdatePassword(password, newPassword)
    }

    override fun toJson(writer: JsonWriter, value: UpdatePassword?) {
        // A null value throws; the nullSafe wrapper named in the message is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("new_password")
        stringAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }

    /**
     * The capacity of 36 is 21 for the prefix, 14 for UpdatePassword and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UpdatePassword").append(')')
    }
}
