/*
 * Converts between OrderItemsResponse and a JSON object with a single "data" key, and hands the
 * value itself to the Moshi adapter for OrderItemsData? that is obtained once when this adapter is
 * built. While reading, fromJson records in a bit mask whether the key was seen. If it was, the
 * object is built directly; if not, it is built through a cached default-argument constructor so
 * the class's own default for data applies.
 */
package com.brilatix.ixletra.data.entities.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderItemsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderItemsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableOrderItemsDataAdapter: JsonAdapter<OrderItemsData?> =
        moshi.adapter(OrderItemsData::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<OrderItemsResponse>? = null

    override fun fromJson(reader: JsonReader): OrderItemsResponse? {
        var data: OrderItemsData? = null
        // All bits start set, and reading data clears bit 0, so a present key leaves -1 and ~1 =
        // -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableOrderItemsDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return OrderItemsResponse(
                data = data
            )
        } else {
            // When data is absent the mask stays -1, and Kotlin's default-argument constructor
            // treats each set bit as "use the default". That constructor is looked up once and
            // then kept in the volatile field.
            val localConstructor: Constructor<OrderItemsResponse>? = constructorRef
            if (localConstructor == null) {
                constructorRef = OrderItemsResponse::class.java.getDeclaredConstructor(OrderItemsData::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef!!
            }
            return constructorRef?.newInstance(data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderItemsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableOrderItemsDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter").append('(').append("OrderItemsResponse").append(')')
    }
}
