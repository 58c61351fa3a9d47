/*
 * Moshi adapter for WelteLinProfile. fromJson skips unknown keys, decodes known ones through a
 * shared String? or Boolean? adapter, and tracks in mask0 which of the six properties appeared. A
 * complete object goes through the normal constructor. A partial one goes through the reflected
 * defaults constructor, cached in constructorRef, so that absent properties get the defaults
 * declared in WelteLinProfile. toJson writes all six keys in declaration order.
 */
package com.brilatix.app.data.weltelin.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class WelteLinProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelteLinProfile>() {
    /**
     * Indices 0 to 5 follow the class's declaration order, with is_name_hidden before
     * is_contactable; the when branches and their bits 0x01 to 0x20 rely on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "first_name",
            "last_name",
            "email",
            "avatar_url",
            "is_name_hidden",
            "is_contactable"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet<Annotation>(), "firstName"
    )

    /**
     * The boxed Boolean type lets JSON null decode to a Kotlin null for both flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet<Annotation>(), "isNameHidden"
    )

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WelteLinProfile").append(')')
    }


    /**
     * Holds the constructor after the first partial object, so later partial parses skip the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WelteLinProfile>? = null

    override fun fromJson(reader: JsonReader): WelteLinProfile {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var avatarUrl: String? = null
        var isNameHidden: Boolean? = null
        var isContactable: Boolean? = null
        // Starts with all bits set; clearing bit n records that the property at options index n
        // was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    // The index and bit here differ from the sender-info adapter, where
                    // is_contactable comes first, so the two adapters cannot share branch code.
                    isNameHidden = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isContactable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // All fields were read: use the primary constructor; otherwise let the defaults constructor fill the rest.
        return if (mask0 == 0xffffffc0.toInt()) {
            // Six keys clear the low six bits, giving 0xffffffc0; any missing key leaves its bit
            // set and moves parsing to the reflective path.
            WelteLinProfile(
                firstName = firstName,
                lastName = lastName,
                email = email,
                avatarUrl = avatarUrl,
                isNameHidden = isNameHidden,
                isContactable = isContactable
            )
        } else {
            // Four String types, two boxed Booleans, the int mask and the marker type match the
            // synthetic constructor generated for the six defaulted parameters.
            val localConstructor = constructorRef ?: WelteLinProfile::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Example: for {"email":"x"} only bit 0x04 is cleared, so the result has email "x",
            // the other three strings "", and both flags false.
            localConstructor.newInstance(
                firstName,
                lastName,
                email,
                avatarUrl,
                isNameHidden,
                isContactable,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WelteLinProfile?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written unconditionally; null property values are passed on to the nullable
        // adapters.
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("is_name_hidden")
        nullableBooleanAdapter.toJson(writer, value.isNameHidden)
        writer.name("is_contactable")
        nullableBooleanAdapter.toJson(writer, value.isContactable)
        writer.endObject()
    }
}
