/*
 * Reads and writes AmenityDetails as a JSON object with the thirteen keys in options, all
 * string-valued and handled by one nullable String adapter. fromJson reads keys in any order and
 * stores each in a local. When the key at index i appears, it clears bit i of a mask, and unknown
 * keys are skipped. With every key present the plain constructor is called; otherwise the
 * reflected defaults constructor receives the mask, so missing fields get their declared defaults.
 * toJson writes all thirteen keys in the options order.
 */
package com.brilatix.app.data.amenities.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AmenityDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmenityDetails>() {

    /**
     * A key's index in this list is its when branch and the bit it clears: "image_url" is index 7,
     * bit 128.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "slug", "name",
        "name_uuid", "description", "description_uuid", "html_description", "image_url",
        "image_url_uuid", "icon_class", "type", "directions", "image_alt_text")

    /**
     * One adapter serves all thirteen fields, since every property is String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "uuid")

    override fun fromJson(reader: JsonReader): AmenityDetails {
        reader.beginObject()

        // Locals start null, matching the class defaults, so a missing key ends up with the same
        // value whichever constructor path runs.
        var uuid: String? = null
        var slug: String? = null
        var name: String? = null
        var nameUuid: String? = null
        var description: String? = null
        var descriptionUuid: String? = null
        var htmlDescription: String? = null
        var imageUrl: String? = null
        var imageUrlUuid: String? = null
        var iconClass: String? = null
        var type: String? = null
        var directions: String? = null
        var imageAltText: String? = null
        // Bits still set mark parameters that take their default value.
        var mask = -1
        // Keys may come in any order; a repeated key overwrites the earlier value and clears a bit
        // that is already clear.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised names are skipped together with their whole value, nested or
                    // not.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1).inv()
                }
                1 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2).inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4).inv()
                }
                3 -> {
                    nameUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8).inv()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and (16).inv()
                }
                5 -> {
                    descriptionUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and (32).inv()
                }
                6 -> {
                    htmlDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and (64).inv()
                }
                7 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (128).inv()
                }
                8 -> {
                    imageUrlUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and (256).inv()
                }
                9 -> {
                    iconClass = nullableStringAdapter.fromJson(reader)
                    mask = mask and (512).inv()
                }
                10 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1024).inv()
                }
                11 -> {
                    directions = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2048).inv()
                }
                12 -> {
                    imageAltText = nullableStringAdapter.fromJson(reader)
                    // Last key, bit 12 (4096); -8192 begins at the next bit up.
                    mask = mask and (4096).inv()
                }
            }
        }
        // Consumes the closing brace; the reader must be at the end of this object after the loop.
        reader.endObject()

        // -8192 has exactly the low thirteen bits clear, so it matches only when all keys were
        // seen. A payload without "directions" leaves bit 11 set: mask = -8192 + 2048 = -6144,
        // which takes the else branch.
        return if (mask == -8192) {
            AmenityDetails(
                uuid,
                slug,
                name,
                nameUuid,
                description,
                descriptionUuid,
                htmlDescription,
                imageUrl,
                imageUrlUuid,
                iconClass,
                type,
                directions,
                imageAltText,
            )
        } else {
            // Kotlin's defaults constructor takes the thirteen strings, then the int mask, then a
            // DefaultConstructorMarker. The lookup runs the first time it is needed and is cached
            // for later calls.
            val localConstructor = constructorRef
                ?: AmenityDetails::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }

            // Set bits in mask tell the constructor which arguments to replace with defaults; the
            // marker argument is passed as null.
            localConstructor.newInstance(
                uuid,
                slug,
                name,
                nameUuid,
                description,
                descriptionUuid,
                htmlDescription,
                imageUrl,
                imageUrlUuid,
                iconClass,
                type,
                directions,
                imageAltText,
                mask,
                null,
            )
        }
    }

    /**
     * Writes keys in options order, and each value goes through the nullable adapter whether it is
     * null or not.
     */
    override fun toJson(writer: JsonWriter, value_: AmenityDetails?) {
        if (value_ == null) {
            // A null object is rejected here; wrapping this adapter with nullSafe() handles null
            // before it arrives.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)

        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("name_uuid")
        // Property and key share the snake_case name here, as with the other fields except
        // imageAltText.
        nullableStringAdapter.toJson(writer, value_.name_uuid)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("description_uuid")
        nullableStringAdapter.toJson(writer, value_.description_uuid)

        writer.name("html_description")
        nullableStringAdapter.toJson(writer, value_.html_description)

        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.image_url)

        writer.name("image_url_uuid")
        nullableStringAdapter.toJson(writer, value_.image_url_uuid)

        writer.name("icon_class")
        nullableStringAdapter.toJson(writer, value_.icon_class)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("directions")
        nullableStringAdapter.toJson(writer, value_.directions)

        writer.name("image_alt_text")
        // imageAltText is the one camelCase property; it is still written as image_alt_text, the
        // same key fromJson reads.
        nullableStringAdapter.toJson(writer, value_.imageAltText)

        writer.endObject()
    }

    /**
     * Volatile so a constructor stored by one thread is visible to others without locking.
     */
    @Volatile
    private var constructorRef: Constructor<AmenityDetails>? = null

    /**
     * 36 is the exact length of the returned text.
     */
    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(AmenityDetails)") }
}
