/*
 * Converts UserInvitations to and from a JSON object with the keys id, invitationCode, email and
 * expiration. fromJson seeds its locals with the same values as the class defaults and passes all
 * four to the constructor. A missing key therefore keeps its seeded value, while an explicit JSON
 * null replaces it, so no mask or reflection is needed. toJson writes all four keys in a fixed
 * order.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserInvitationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserInvitations>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "invitationCode", "email", "expiration")

    /**
     * Uses the object type rather than primitive long so that a JSON null can be read as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * This one string adapter serves all three string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "invitationCode")

    override fun fromJson(reader: JsonReader): UserInvitations {
        var id: Long? = null
        // Example: {"email":null} gives email null, while invitationCode and expiration stay "".
        var invitationCode: String? = ""
        var email: String? = ""
        var expiration: String? = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> invitationCode = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> expiration = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserInvitations(
            id = id,
            invitationCode = invitationCode,
            email = email,
            expiration = expiration,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserInvitations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("invitationCode")
        nullableStringAdapter.toJson(writer, value.invitationCode)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("expiration")
        nullableStringAdapter.toJson(writer, value.expiration)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserInvitations)"
}
