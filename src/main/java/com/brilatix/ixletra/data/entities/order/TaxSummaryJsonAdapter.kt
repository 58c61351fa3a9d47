/*
 * Reads and writes TaxSummary as a JSON object with taxes_total, handled by a nullable Int
 * adapter, and taxes, handled by a nullable List<Any?> adapter. Keys it does not know are skipped.
 * Each key that is read clears a bit in mask0. When both keys arrive the plain constructor is
 * used; otherwise the reflected default-argument constructor, cached after its first lookup, gets
 * the mask and fills in the missing properties with defaults.
 */
package com.brilatix.ixletra.data.entities.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaxSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaxSummary>() {
    private val options: JsonReader.Options = JsonReader.Options.of("taxes_total", "taxes")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "taxesTotal")

    private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
            "taxes")

    @Volatile
    private var constructorRef: Constructor<TaxSummary>? = null

    override fun fromJson(reader: JsonReader): TaxSummary? {
        var taxesTotal: Int? = null
        var taxes: List<Any?>? = null
        // Bit 0 tracks taxes_total and bit 1 tracks taxes. A key read with an explicit JSON null
        // still clears its bit, so that null is passed on instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    taxesTotal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    taxes = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
            }
        }
        reader.endObject()
        // For example, {"taxes": []} leaves mask0 = -1 and ~2 = -3, so the constructor path is
        // taken with bit 0 still set and taxesTotal takes its default.
        if (mask0 == -4) {
            return TaxSummary(
                taxesTotal = taxesTotal,
                taxes = taxes
            )
        } else {
            val localConstructor: Constructor<TaxSummary>? = constructorRef
            // The constructor's parameters are the two properties followed by the int mask and the
            // DefaultConstructorMarker, and null is passed for the marker.
            if (localConstructor == null) {
                constructorRef = TaxSummary::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef!!
            }
            return constructorRef?.newInstance(taxesTotal, taxes, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaxSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("taxes_total")
        nullableIntAdapter.toJson(writer, value_.taxesTotal)
        writer.name("taxes")
        nullableListOfAnyAdapter.toJson(writer, value_.taxes)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter").append('(').append("TaxSummary").append(')')
    }
}
