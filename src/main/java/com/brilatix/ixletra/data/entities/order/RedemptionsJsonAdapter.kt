/*
 * Reads and writes Redemptions as a JSON object whose total_redeemed and redemptions keys are
 * handled by a nullable Int adapter and a nullable List<Any?> adapter. While reading, each key
 * that is found clears its own bit in mask0. If both keys were found, the primary constructor is
 * called. Otherwise a reflected default-argument constructor, cached in constructorRef, receives
 * the mask so that the missing properties take their declared defaults. toJson writes both keys in
 * a fixed order.
 */
package com.brilatix.ixletra.data.entities.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedemptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Redemptions>() {
    /**
     * The position of each name here is the index that selectName returns: 0 for total_redeemed
     * and 1 for redemptions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_redeemed", "redemptions")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "totalRedeemed")

    private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
            "redemptions")

    @Volatile
    private var constructorRef: Constructor<Redemptions>? = null

    override fun fromJson(reader: JsonReader): Redemptions? {
        var totalRedeemed: Int? = null
        var redemptions: List<Any?>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalRedeemed = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    redemptions = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared. For example, if only total_redeemed is present,
        // the mask is -1 and ~1 = -2, so the constructor path runs and redemptions gets its
        // default.
        if (mask0 == -4) {
            return Redemptions(
                totalRedeemed = totalRedeemed,
                redemptions = redemptions
            )
        } else {
            val localConstructor: Constructor<Redemptions>? = constructorRef
            if (localConstructor == null) {
                constructorRef = Redemptions::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef!!
            }
            return constructorRef?.newInstance(totalRedeemed, redemptions, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Redemptions?) {
        // Null input is rejected rather than written, so callers who want null output have to wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_redeemed")
        nullableIntAdapter.toJson(writer, value_.totalRedeemed)
        writer.name("redemptions")
        nullableListOfAnyAdapter.toJson(writer, value_.redemptions)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("Redemptions").append(')')
    }
}
