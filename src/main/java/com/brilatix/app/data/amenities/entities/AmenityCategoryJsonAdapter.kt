/*
 * Reads and writes AmenityCategory as a JSON object with the five keys listed in options. fromJson
 * walks the object once, sends each known key by its index to a shared value adapter, and clears
 * that key's bit in a mask. When all five keys appeared it calls the primary constructor.
 * Otherwise it calls the class's synthetic defaults constructor with the mask, so missing fields
 * take their declared defaults. That constructor is found by reflection once and kept in
 * constructorRef, and toJson writes the same five keys in a fixed order.
 */
package com.brilatix.app.data.amenities.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AmenityCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AmenityCategory>() {

    /**
     * Key order fixes the indices that selectName returns, which the when branches and mask bits
     * rely on: index i clears bit 2^i.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("category_uuid", "category_name", "category_weight", "typename",
            "amenities")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "uuid")

    /**
     * javaObjectType asks for a boxed Integer adapter, so a JSON null decodes to null rather than
     * being rejected as a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "categoryWeight")

    private val nullableListOfAmenityAdapter: JsonAdapter<List<Amenity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Amenity::class.java), emptySet(), "amenities")

    override fun fromJson(reader: JsonReader): AmenityCategory {
        reader.beginObject()

        var uuid: String? = null
        var name: String? = null
        var categoryWeight: Int? = null
        var typename: String? = null
        var amenities: List<Amenity>? = null
        // Bits still set mark parameters that take their default value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1).inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2).inv()
                }
                2 -> {
                    categoryWeight = nullableIntAdapter.fromJson(reader)
                    mask = mask and (4).inv()
                }
                3 -> {
                    typename = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8).inv()
                }
                4 -> {
                    amenities = nullableListOfAmenityAdapter.fromJson(reader)
                    mask = mask and (16).inv()
                }
            }
        }
        reader.endObject()

        // -32 has only the low five bits clear, meaning every key was seen. If "typename" is
        // missing, mask ends at -24 with bit 3 still set, and the else branch runs.
        return if (mask == -32) {
            AmenityCategory(
                uuid,
                name,
                categoryWeight,
                typename,
                amenities,
            )
        } else {
            // The lookup matches the Kotlin-generated constructor: the five properties, an int
            // mask and a DefaultConstructorMarker. Two threads may both run it, and whichever
            // stores last is kept.
            val localConstructor = constructorRef
                ?: AmenityCategory::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaObjectType, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }

            // Set bits in mask tell the constructor which arguments to replace with defaults.
            // Since every default here is null, like the initial locals, both branches give equal
            // results.
            localConstructor.newInstance(
                uuid,
                name,
                categoryWeight,
                typename,
                amenities,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AmenityCategory?) {
        if (value_ == null) {
            // A null object is rejected here; wrapping this adapter with nullSafe() deals with
            // null before it arrives.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("category_uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)

        writer.name("category_name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("category_weight")
        nullableIntAdapter.toJson(writer, value_.categoryWeight)

        writer.name("typename")
        nullableStringAdapter.toJson(writer, value_.typename)

        writer.name("amenities")
        nullableListOfAmenityAdapter.toJson(writer, value_.amenities)

        writer.endObject()
    }

    /**
     * Volatile so a constructor cached by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<AmenityCategory>? = null

    /**
     * 37 is the exact length of the returned text.
     */
    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(AmenityCategory)") }
}
