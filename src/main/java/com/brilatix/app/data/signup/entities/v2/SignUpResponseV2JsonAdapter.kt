/*
 * Converts SignUpResponseV2 to and from JSON using Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed option table and fills one nullable local per field. It builds
 * the object only after the closing brace, so required-field checks run once every key has been
 * seen. toJson writes the keys in a fixed order and hands each value to one of two adapters
 * created once in the constructor.
 */
package com.brilatix.app.data.signup.entities.v2

import androidx.compose.runtime.internal.StabilityInferred
import app.lorrerix.ProviderApiHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SignUpResponseV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpResponseV2>() {
    /**
     * Positions in this list are the indices selectName returns, so the order must match the when
     * branches in fromJson. Adding a key means adding a branch at the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "confirmed", "deactivated", "email", "first_name",
        "last_name", "terms_accepted", "created_by"
    )
    /**
     * One primitive boolean adapter is shared by all six flag fields, both when reading and when
     * writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "confirmed")
    /**
     * Used only for created_by, the one field allowed to be absent or null.
     */
    private val nullableUserCreatorAdapter: JsonAdapter<UserCreator?> =
        moshi.adapter(UserCreator::class.java, emptySet(), "createdBy")

    override fun toString(): String = ProviderApiHelper.buildCheckedString(
        38,
        "GeneratedJsonAdapter(SignUpResponseV2)",
        "StringBuilder(capacity).…builderAction).toString()"
    )

    override fun fromJson(reader: JsonReader): SignUpResponseV2 {
        reader.beginObject()
        // Locals start as null, so after the loop a null means the key never appeared.
        var confirmed: Boolean? = null
        var deactivated: Boolean? = null
        var email: Boolean? = null
        var firstName: Boolean? = null
        var lastName: Boolean? = null
        var termsAccepted: Boolean? = null
        var createdBy: UserCreator? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming the name. Both
                    // the name and its value are therefore skipped, including any nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present with a JSON null value fails here with unexpectedNull. A
                // missing key fails later, in the constructor call.
                0 -> confirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "confirmed",
                    "confirmed",
                    reader
                )

                1 -> deactivated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deactivated",
                    "deactivated",
                    reader
                )

                2 -> email = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email",
                    "email",
                    reader
                )

                3 -> firstName = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "firstName",
                    "first_name",
                    reader
                )

                4 -> lastName = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastName",
                    "last_name",
                    reader
                )

                5 -> termsAccepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "termsAccepted",
                    "terms_accepted",
                    reader
                )

                // There is no null check here: a null or missing created_by leaves createdBy null.
                6 -> createdBy = nullableUserCreatorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are evaluated left to right, so the first required field still null throws
        // missingProperty. For example, a body missing both email and last_name is reported as
        // missing email.
        return SignUpResponseV2(
            confirmed = confirmed ?: throw Util.missingProperty("confirmed", "confirmed", reader),
            deactivated = deactivated ?: throw Util.missingProperty("deactivated", "deactivated", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
            termsAccepted = termsAccepted ?: throw Util.missingProperty("termsAccepted", "terms_accepted", reader),
            createdBy = createdBy,
        )
    }

    override fun toJson(writer: JsonWriter, value: SignUpResponseV2?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Output always contains all seven keys in the same order as options, whatever order they
        // were read in.
        writer.beginObject()
        writer.name("confirmed")
        booleanAdapter.toJson(writer, value.confirmed)
        writer.name("deactivated")
        booleanAdapter.toJson(writer, value.deactivated)
        writer.name("email")
        booleanAdapter.toJson(writer, value.email)
        writer.name("first_name")
        booleanAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        booleanAdapter.toJson(writer, value.lastName)
        writer.name("terms_accepted")
        booleanAdapter.toJson(writer, value.termsAccepted)
        writer.name("created_by")
        nullableUserCreatorAdapter.toJson(writer, value.createdBy)
        writer.endObject()
    }
}
