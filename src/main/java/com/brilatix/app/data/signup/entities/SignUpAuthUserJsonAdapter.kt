/*
 * Converts SignUpAuthUser to and from JSON with Moshi, key by key, without reflection. fromJson
 * walks the object once, matching each key against the options table by index and handing the
 * value to one of three shared nullable adapters for String, Boolean and Long. toJson writes all
 * fourteen keys in a fixed order through the same adapters. No key is required: an absent key
 * leaves its property null, so an empty object {} yields a user with every field null.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignUpAuthUserJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpAuthUser>() {
    /**
     * selectName returns the position of a matched key in this list, and the when branches in
     * fromJson depend on those positions, so adding, removing or reordering a name means
     * renumbering the branches to match.
     */
    private val options = JsonReader.Options.of("avatar_url", "confirmed", "created_at", "email",
        "first_name", "hero_image_url", "id", "last_name", "password", "signup_app_brand", "slug",
        "test", "updated_at", "uuid")

    /**
     * One String adapter serves all eleven text fields, not just avatarUrl.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "avatarUrl")

    /**
     * The boxed Boolean class is requested so that a JSON null reads as null instead of failing;
     * this adapter serves both confirmed and test.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
        "confirmed")

    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SignUpAuthUser {
        reader.beginObject()
        var avatarUrl: String? = null;
        var confirmed: Boolean? = null;
        var createdAt: String? = null;
        var email: String? = null;
        var firstName: String? = null;
        var heroImageUrl: String? = null;
        var id: Long? = null;
        var lastName: String? = null;
        var password: String? = null;
        var signupAppBrand: String? = null;
        var slug: String? = null;
        var test: Boolean? = null;
        var updatedAt: String? = null;
        var uuid: String? = null
        // A key seen twice is read twice, and the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                1 -> confirmed = nullableBooleanAdapter.fromJson(reader)
                2 -> createdAt = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> firstName = nullableStringAdapter.fromJson(reader)
                5 -> heroImageUrl = nullableStringAdapter.fromJson(reader)
                6 -> id = nullableLongAdapter.fromJson(reader)
                7 -> lastName = nullableStringAdapter.fromJson(reader)
                8 -> password = nullableStringAdapter.fromJson(reader)
                9 -> signupAppBrand = nullableStringAdapter.fromJson(reader)
                10 -> slug = nullableStringAdapter.fromJson(reader)
                11 -> test = nullableBooleanAdapter.fromJson(reader)
                12 -> updatedAt = nullableStringAdapter.fromJson(reader)
                13 -> uuid = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignUpAuthUser(
            avatarUrl = avatarUrl,
            confirmed = confirmed,
            createdAt = createdAt,
            email = email,
            firstName = firstName,
            heroImageUrl = heroImageUrl,
            id = id,
            lastName = lastName,
            password = password,
            signUpAppBrand = signupAppBrand,
            slug = slug,
            test = test,
            updatedAt = updatedAt,
            uuid = uuid
        )
    }

    /**
     * Writing a null user throws instead of emitting JSON null; callers that may hold null need
     * the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: SignUpAuthUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its value is null; whether such null entries appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("confirmed")
        nullableBooleanAdapter.toJson(writer, value_.confirmed)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("hero_image_url")
        nullableStringAdapter.toJson(writer, value_.heroImageUrl)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("signup_app_brand")
        nullableStringAdapter.toJson(writer, value_.signUpAppBrand)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("test")
        nullableBooleanAdapter.toJson(writer, value_.test)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

    /**
     * The capacity 36 is exactly the length of the resulting label: 20 + 1 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter").append("(").append("SignUpAuthUser").append(")")
    }
}
