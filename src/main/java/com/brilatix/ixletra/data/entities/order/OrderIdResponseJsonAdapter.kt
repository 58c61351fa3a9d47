/*
 * Reads and writes the JSON object that wraps an OrderIdData under the single key "data", handing
 * the nested value to an adapter taken from the Moshi instance. fromJson records in a bitmask
 * whether "data" appeared and then calls either the plain constructor or Kotlin's synthetic
 * default-argument constructor.
 */
package com.brilatix.ixletra.data.entities.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderIdResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderIdResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableOrderIdDataAdapter: JsonAdapter<OrderIdData?> =
      moshi.adapter(OrderIdData::class.java, emptySet(), "orderIdData")

  @Volatile
  private var constructorRef: Constructor<OrderIdResponse>? = null

  override fun fromJson(reader: JsonReader): OrderIdResponse? {
    var orderIdData: OrderIdData? = null
    // Starts with every bit set, and reading "data" clears bit 0. A present key therefore leaves
    // 0xfffffffe and an absent one leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and that name is skipped together with
      // its whole value. A repeated "data" key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          orderIdData = nullableOrderIdDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OrderIdResponse(orderIdData)
    } else {
      val localConstructor: Constructor<OrderIdResponse> =
          this.constructorRef ?:
          OrderIdResponse::class.java.getDeclaredConstructor(OrderIdData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(orderIdData,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderIdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableOrderIdDataAdapter.toJson(writer, value_.orderIdData)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length: 21 for the prefix, 15 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrderIdResponse").append(')')
    }
}
