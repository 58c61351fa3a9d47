/*
 * Converts Deals to and from JSON. total_discount and offers are read through delegates, and each
 * read clears one mask bit. The mask picks the direct constructor when both keys appear, or a
 * cached reflective constructor that leaves missing properties null.
 */
package com.brilatix.ixletra.data.entities.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class DealsJsonAdapter(moshi: Moshi) : JsonAdapter<Deals>() {

    private val options: JsonReader.Options = JsonReader.Options.of("total_discount", "offers")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalDiscount")
    /**
     * Each offer is read as a plain JSON value, so entries come back as Maps, Lists, Strings,
     * Doubles or Booleans as the JSON dictates.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(),
            "offers"
        )

    @Volatile private var constructorRef: Constructor<Deals>? = null

    override fun fromJson(reader: JsonReader): Deals {
        var totalDiscount: Int? = null
        var offers: List<Any>? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalDiscount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    offers = nullableListOfAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped, name and value together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Holds only when bits 0 and 1 are both cleared; an object with only offers leaves bit 0
        // set and takes the else branch.
        return if (mask == 0xfffffffc.toInt()) {
            Deals(totalDiscount, offers)
        } else {
            val constructor = constructorRef ?: Deals::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Any bit still set, such as bit 0 when total_discount was absent, gives that property
            // its default of null.
            constructor.newInstance(totalDiscount, offers, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Deals?) {
        // A null Deals is rejected; nullSafe() is needed to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_discount")
        nullableIntAdapter.toJson(writer, value.totalDiscount)
        writer.name("offers")
        nullableListOfAnyAdapter.toJson(writer, value.offers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Deals)"
}
