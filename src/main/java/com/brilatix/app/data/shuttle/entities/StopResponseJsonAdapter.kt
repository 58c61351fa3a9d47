/*
 * Reads and writes the outer response envelope, whose only known key "data" maps to the
 * responseData property. fromJson delegates the nested object to the StopResponseData adapter and
 * tracks with a one-bit mask whether "data" appeared. That mask decides between calling the
 * constructor directly and calling a cached reflective constructor that fills defaults. toJson
 * always writes "data", passing the property's value as-is to the nested adapter.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StopResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StopResponse>() {
  /**
   * The JSON name "data" differs from the Kotlin property responseData, so index 0 here maps to
   * that property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableStopResponseDataAdapter: JsonAdapter<StopResponseData?> =
      moshi.adapter(StopResponseData::class.java, emptySet(), "responseData")

  @Volatile
  private var constructorRef: Constructor<StopResponse>? = null

  public override fun fromJson(reader: JsonReader): StopResponse {
    var responseData: StopResponseData? = null
    // Starts with all bits set; clearing bit 0 marks "data" as read, giving 0xfffffffe.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          responseData = nullableStopResponseDataAdapter.fromJson(reader)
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
      return StopResponse(
          responseData = responseData
      )
    }

    // Used when "data" was missing, e.g. {"other":1} keeps mask0 at -1, so Kotlin applies
    // responseData's default. The lookup runs once, and later calls reuse the stored constructor.
    val localConstructor: Constructor<StopResponse> = this.constructorRef ?:
        StopResponse::class.java.getDeclaredConstructor(StopResponseData::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        responseData,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: StopResponse?): Unit {
    // Only a non-null StopResponse can be written; callers wanting null output must wrap this
    // adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    nullableStopResponseDataAdapter.toJson(writer, value.responseData)
    writer.endObject()
  }

  /**
   * 34 matches the length of "GeneratedJsonAdapter(StopResponse)".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("StopResponse").append(')') }
}
