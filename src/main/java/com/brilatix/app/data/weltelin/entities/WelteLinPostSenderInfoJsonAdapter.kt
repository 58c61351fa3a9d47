/*
 * Converts WelteLinPostSenderInfo objects to and from JSON using Moshi's streaming JsonReader and
 * JsonWriter. fromJson matches each key to an index in options and decodes its value with one of
 * two shared nullable adapters. It records each property it reads by clearing a bit in mask0.
 * After the loop, the mask chooses the construction path: the plain constructor when all eight
 * were read, otherwise the Kotlin defaults constructor, found by reflection once and cached in
 * constructorRef. toJson writes the eight keys back in a fixed order.
 */
package com.brilatix.app.data.weltelin.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Maps WelteLinPostSenderInfo to and from JSON with snake_case keys; the Kotlin properties
 * keep camelCase names.
 */
@StabilityInferred(parameters = 0)
class WelteLinPostSenderInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelteLinPostSenderInfo>() {
    /**
     * selectName returns a key's position in this list, so the list order must match the when
     * branches in fromJson and the bit each branch clears; first_name, for example, is index 1 and
     * clears 0x02.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "uuid",
            "first_name",
            "last_name",
            "email",
            "company_name",
            "avatar_url",
            "is_contactable",
            "is_name_hidden"
        )

    /**
     * One adapter serves all six string properties; Moshi uses the property name passed here only
     * to give context in its error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet<Annotation>(), "uuid"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet<Annotation>(), "isContactable"
    )

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("WelteLinPostSenderInfo").append(')')
    }


    @Volatile
    private var constructorRef: Constructor<WelteLinPostSenderInfo>? = null

    override fun fromJson(reader: JsonReader): WelteLinPostSenderInfo {
        var uuid: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var companyName: String? = null
        var avatarUrl: String? = null
        var isContactable: Boolean? = null
        var isNameHidden: Boolean? = null
        // Every bit starts set, and each key read clears its own bit, so a set bit among the low
        // eight after the loop marks an absent property.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their whole value, nested
                    // objects included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null still clears its bit, so the property becomes
                    // null instead of taking the class default; a repeated key just overwrites the
                    // earlier value.
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    companyName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isContactable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    isNameHidden = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // All fields were read: use the primary constructor; otherwise let the defaults constructor fill the rest.
        return if (mask0 == 0xffffff00.toInt()) {
            // Example: reading all eight keys clears bits 0x01 through 0x80 from -1, which leaves
            // 0xffffff00, so this direct call is taken.
            WelteLinPostSenderInfo(
                uuid = uuid,
                firstName = firstName,
                lastName = lastName,
                email = email,
                companyName = companyName,
                avatarUrl = avatarUrl,
                isContactable = isContactable,
                isNameHidden = isNameHidden
            )
        } else {
            // The parameters are the eight property types in constructor order, then the int mask
            // and the marker type that Kotlin adds to its synthetic defaults constructor; if the
            // count or order does not match, getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?: WelteLinPostSenderInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // For input {"uuid":"a"} only bit 0x01 is cleared, so the constructor keeps uuid and
            // fills the other seven parameters from their declared defaults; the marker argument
            // is always null.
            localConstructor.newInstance(
                uuid,
                firstName,
                lastName,
                email,
                companyName,
                avatarUrl,
                isContactable,
                isNameHidden,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WelteLinPostSenderInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written on each call, in the same order as options, and null properties are
        // passed to the nullable adapters instead of being skipped.
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("company_name")
        nullableStringAdapter.toJson(writer, value.companyName)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("is_contactable")
        nullableBooleanAdapter.toJson(writer, value.isContactable)
        writer.name("is_name_hidden")
        nullableBooleanAdapter.toJson(writer, value.isNameHidden)
        writer.endObject()
    }
}
