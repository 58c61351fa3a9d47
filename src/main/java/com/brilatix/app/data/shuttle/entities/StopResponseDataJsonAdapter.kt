/*
 * Converts between JSON objects and StopResponseData for Moshi. fromJson walks the object's keys,
 * hands the "stop" value to the nested Stop adapter and records in a bit mask whether it appeared,
 * then builds the result through either a direct or a reflective constructor. toJson writes the
 * single key back. The cached constructor is the only state kept between calls.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StopResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StopResponseData>() {
  /**
   * selectName returns 0 for "stop" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stop")

  private val nullableStopAdapter: JsonAdapter<Stop?> = moshi.adapter(Stop::class.java, emptySet(),
      "stop")

  @Volatile
  private var constructorRef: Constructor<StopResponseData>? = null

  public override fun fromJson(reader: JsonReader): StopResponseData {
    var stop: Stop? = null
    // Every bit starts set, meaning "use the default". Reading "stop" clears bit 0, so {"stop":{}}
    // ends at 0xfffffffe, and a repeated key overwrites stop and clears the same bit again.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          stop = nullableStopAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters were present in the JSON
      @Suppress("UNCHECKED_CAST")
      return StopResponseData(
          stop = stop
      )
    }

    // Reached when "stop" was absent: {} leaves mask0 at -1. The constructor that takes the mask
    // and marker lets Kotlin apply the default null for each parameter whose bit is still set.
    val localConstructor: Constructor<StopResponseData> = this.constructorRef ?:
        StopResponseData::class.java.getDeclaredConstructor(Stop::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        stop,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: StopResponseData?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("stop")
    nullableStopAdapter.toJson(writer, value.stop)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length of "GeneratedJsonAdapter(StopResponseData)".
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("StopResponseData").append(')') }
}
