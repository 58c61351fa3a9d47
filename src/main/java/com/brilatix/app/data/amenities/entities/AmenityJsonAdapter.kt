/*
 * Converts Amenity objects to and from JSON objects with snake_case keys. fromJson reads keys in
 * any order and routes each known key, by its index in the options table, to a shared per-type
 * adapter. It also records in a bitmask which keys appeared. The mask then decides between calling
 * the Amenity constructor directly and calling a cached reflective constructor that fills absent
 * properties with their declared defaults. toJson writes all twelve keys in a fixed order, and the
 * per-type adapters and the cached constructor are the only state kept between calls.
 */
package com.brilatix.app.data.amenities.entities

import com.brilatix.app.data.homecontent.entities.Attachable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AmenityJsonAdapter(moshi: Moshi): JsonAdapter<Amenity>() {
    /**
     * The position of each key here is the index selectName returns, the branch taken in fromJson
     * and the mask bit cleared: key i clears bit 1 shl i, so "attachable_id" at index 9 clears
     * 0x200. Reordering this list without matching the branches would store values in the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amenity_uuid", "amenity_name",
        "description", "image_url", "amenity_weight", "user_rating", "cta_url", "cta_label",
        "attachable_type", "attachable_id", "attachable", "image_alt_text")
    /**
     * One adapter serves all eight string-valued keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "uuid")
    /**
     * javaObjectType asks for the boxed Integer type so a JSON null maps to a null Int; it is
     * shared by amenity_weight and user_rating.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "amenityWeight")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "attachableId")
    private val nullableAttachableAdapter: JsonAdapter<Attachable?> =
        moshi.adapter(Attachable::class.java, emptySet(), "attachable")
    @Volatile
    private var constructorRef: Constructor<Amenity>? = null
    override fun fromJson(reader: JsonReader): Amenity? {
        reader.beginObject()
        var uuid: String? = null
        var name: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var amenityWeight: Int? = null
        var userRating: Int? = null
        var ctaUrl: String? = null
        var ctaLabel: String? = null
        var attachableType: String? = null
        var attachableId: Long? = null
        var attachable: Attachable? = null
        var imageAltText: String? = null
        // Starts with every bit set, and each key read clears its own bit, so a bit still set
        // among the low twelve marks a key absent from the JSON. A key present with a JSON null
        // still clears its bit, so null is passed rather than the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields in the payload are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one and its
                    // bit stays cleared.
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    amenityWeight = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    userRating = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    ctaUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    ctaLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    attachableType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    attachableId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    attachable = nullableAttachableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    imageAltText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 means all twelve low bits were cleared, so every key was present and the
        // constructor can be called directly with no defaults.
        return if (mask0 == 0xfffff000.toInt()) {
            Amenity(
                uuid = uuid,
                name = name,
                description = description,
                imageUrl = imageUrl,
                amenityWeight = amenityWeight,
                userRating = userRating,
                ctaUrl = ctaUrl,
                ctaLabel = ctaLabel,
                attachableType = attachableType,
                attachableId = attachableId,
                attachable = attachable,
                imageAltText = imageAltText
            )
        } else {
            // At least one key was absent. Kotlin's synthetic constructor takes the twelve values,
            // then the mask, then a marker, and replaces each parameter whose bit is still set
            // with its declared default. For example, JSON with only amenity_uuid and amenity_name
            // gives mask 0xfffffffc, so the other ten properties take defaults.
            val localConstructor: Constructor<Amenity> = constructorRef ?:
            Amenity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                Long::class.javaObjectType, Attachable::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                uuid,
                name,
                description,
                imageUrl,
                amenityWeight,
                userRating,
                ctaUrl,
                ctaLabel,
                attachableType,
                attachableId,
                attachable,
                imageAltText,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Amenity?) {
        // Writing requires a non-null value; wrapping the adapter with nullSafe lets a null
        // Amenity become JSON null instead.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All twelve keys are written in options order, null values included; whether null pairs
        // reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("amenity_uuid")
        nullableStringAdapter.toJson(writer, value.uuid)

        writer.name("amenity_name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.name("amenity_weight")
        nullableIntAdapter.toJson(writer, value.amenityWeight)

        writer.name("user_rating")
        nullableIntAdapter.toJson(writer, value.userRating)

        writer.name("cta_url")
        nullableStringAdapter.toJson(writer, value.ctaUrl)

        writer.name("cta_label")
        nullableStringAdapter.toJson(writer, value.ctaLabel)

        writer.name("attachable_type")
        nullableStringAdapter.toJson(writer, value.attachableType)

        writer.name("attachable_id")
        nullableLongAdapter.toJson(writer, value.attachableId)

        writer.name("attachable")
        nullableAttachableAdapter.toJson(writer, value.attachable)

        writer.name("image_alt_text")
        nullableStringAdapter.toJson(writer, value.imageAltText)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Amenity)"

}
