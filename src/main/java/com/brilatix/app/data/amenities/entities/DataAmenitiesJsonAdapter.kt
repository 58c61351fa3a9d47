/*
 * Converts DataAmenities to and from a JSON object whose only recognized key is "amenities", and
 * hands the list to an adapter obtained from Moshi for List<AmenityCategory>. A one-bit mask
 * records whether the key appeared. The mask chooses between the plain constructor and the cached
 * reflective one that applies the default.
 */
package com.brilatix.app.data.amenities.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataAmenitiesJsonAdapter(moshi: Moshi): JsonAdapter<DataAmenities>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amenities")
    /**
     * Types.newParameterizedType builds the generic List<AmenityCategory> type, so Moshi returns
     * an adapter that also converts each element.
     */
    private val nullableListOfAmenityCategoryAdapter:
            JsonAdapter<List<AmenityCategory>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AmenityCategory::class.java),
            emptySet(), "amenities")
    @Volatile
    private var constructorRef: Constructor<DataAmenities>? = null
    override fun fromJson(reader: JsonReader): DataAmenities? {
        reader.beginObject()
        var amenities: List<AmenityCategory>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amenities = nullableListOfAmenityCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so "amenities" was present, even if its value was
        // null.
        return if (mask0 == 0xfffffffe.toInt()) {
            DataAmenities(
                amenities = amenities
            )
        } else {
            // When the key is absent, bit 0 stays set and the synthetic constructor applies the
            // declared default of null.
            val localConstructor: Constructor<DataAmenities> =
                constructorRef ?: DataAmenities::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            localConstructor.newInstance(
                amenities,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DataAmenities?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The key is always named; a null list is emitted only if the writer serializes nulls.
        writer.name("amenities")
        nullableListOfAmenityCategoryAdapter.toJson(writer, value.amenities)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DataAmenities)"

}
