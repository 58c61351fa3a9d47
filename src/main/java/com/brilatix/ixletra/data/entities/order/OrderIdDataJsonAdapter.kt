/*
 * Converts OrderIdData to and from a JSON object with a single order_id key, read and written
 * through a nullable String delegate; a one-bit mask records whether the key appeared.
 */
package com.brilatix.ixletra.data.entities.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class OrderIdDataJsonAdapter(moshi: Moshi) : JsonAdapter<OrderIdData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("order_id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    @Volatile private var constructorRef: Constructor<OrderIdData>? = null

    override fun fromJson(reader: JsonReader): OrderIdData {
        var orderId: String? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 even when the value is JSON null, so an explicit null counts as
                    // present.
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equal only when order_id was read; {} keeps the mask at -1 and goes to the reflective
        // constructor.
        return if (mask == 0xfffffffe.toInt()) {
            OrderIdData(orderId)
        } else {
            val constructor = constructorRef ?: OrderIdData::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The still-set bit 0 gives orderId its default of null, the same value the fast path
            // would produce.
            constructor.newInstance(orderId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderIdData?) {
        // Null values are rejected; wrap the adapter with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderIdData)"
}
