/*
 * Converts CardStatusResponse to and from JSON, delegating the nested object to the Moshi adapter
 * for Data. fromJson records in a one-bit mask whether data appeared and picks the constructor
 * from that mask. toJson rejects a null value and writes the data field.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CardStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter<Data?>(Data::class.java,
      emptySet(), "data")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CardStatusResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CardStatusResponse {
    var data: Data? = null
    // Starting at -1, reading data clears bit 0 to give -2, the only value that takes the direct
    // constructor call.
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
      }
    }
    reader.endObject()
    return if (mask0 == -2) {
      CardStatusResponse(data)
    } else {
      // With data absent the mask stays -1, and the cached default-arguments constructor supplies
      // data's declared default of null.
      val localConstructor: Constructor<CardStatusResponse> = this.constructorRef ?:
          CardStatusResponse::class.java.getDeclaredConstructor(Data::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(data, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CardStatusResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<CardStatusResponse>? = null
}
