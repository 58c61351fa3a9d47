/*
 * Turns JSON objects with the keys op, finvalue, fincurrency and vendor into Operation and back.
 * fromJson reads the keys in any order and hands each value to a Moshi adapter. A bit mask records
 * which keys were seen. When all four appeared, it calls the primary constructor. Otherwise it
 * calls Kotlin's synthetic defaults constructor, which it finds by reflection once and then
 * caches, and passes the mask. toJson always writes the four keys in a fixed order.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OperationJsonAdapter(moshi: Moshi) : JsonAdapter<Operation>() {
    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 3 depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("op", "finvalue", "fincurrency", "vendor")
    /**
     * Uses the boxed Integer type so that a JSON null reads as null. op and finValue share this
     * adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "op"
    )
    private val nullableCurrencyAdapter: JsonAdapter<Currency?> = moshi.adapter(
        Currency::class.java,
        emptySet(), "finCurrency"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "vendor"
    )

    /**
     * Marked volatile so that a constructor cached by one thread is visible to other threads.
     * Concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Operation>? = null
    override fun fromJson(reader: JsonReader): Operation? {
        var op: Int? = null
        var finValue: Int? = null
        var finCurrency: Currency? = null
        var vendor: String? = null
        // Starts with all bits set. Reading a key clears its bit, so any bit still set means that
        // parameter takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips unknown keys together with their values, so extra fields never make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit and stores null here.
                    op = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    finValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    finCurrency = nullableCurrencyAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    vendor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Only bits 0 to 3 are tracked, so 0xfffffff0 means all four keys were present. Example:
        // {"op":1} leaves the mask at 0xfffffffe, so finValue, finCurrency and vendor take their
        // defaults.
        return if (mask == 0xfffffff0.toInt()) {
            Operation(
                op = op,
                finValue = finValue,
                finCurrency = finCurrency,
                vendor = vendor
            )
        } else {
            // Some properties were absent: go through the synthetic defaults constructor
            val localConstructor: Constructor<Operation>? = constructorRef
            if (localConstructor == null) {
                // The array holds the four property types, then the int mask, then the
                // DefaultConstructorMarker type that the synthetic constructor expects.
                val constructorParams: Array<Class<*>?> = arrayOfNulls<Class<*>?>(
                    6
                )
                constructorParams[0] = Int::class.javaObjectType
                constructorParams[1] = Int::class.javaObjectType
                constructorParams[2] = Currency::class.java
                constructorParams[3] = String::class.java
                constructorParams[4] = Int::class.javaPrimitiveType
                constructorParams[5] = Util.DEFAULT_CONSTRUCTOR_MARKER
                val newConstructor: Constructor<Operation>? =
                    Operation::class.java.getDeclaredConstructor(*constructorParams)
                this.constructorRef = newConstructor
                newConstructor!!
            } else {
                localConstructor
            }.newInstance(
                op,
                finValue,
                finCurrency,
                vendor,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Operation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the keys in the same order as the options list. Each value goes through the same
        // adapter used for reading.
        writer.name("op")
        nullableIntAdapter.toJson(writer, value.op)
        writer.name("finvalue")
        nullableIntAdapter.toJson(writer, value.finValue)
        writer.name("fincurrency")
        nullableCurrencyAdapter.toJson(writer, value.finCurrency)
        writer.name("vendor")
        nullableStringAdapter.toJson(writer, value.vendor)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(Operation)")
        }
    }
}
