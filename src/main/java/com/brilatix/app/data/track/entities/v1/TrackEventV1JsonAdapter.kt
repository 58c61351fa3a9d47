/*
 * Moshi adapter that converts TrackEventV1 to and from a JSON object keyed event_type and
 * properties. fromJson accepts the keys in any order, skips unknown ones and records in a bit mask
 * which known keys it saw. toJson writes both fields through the same delegate adapters. The mask
 * decides whether the plain constructor is used or the cached Kotlin defaults constructor.
 */
package com.brilatix.app.data.track.entities.v1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TrackEventV1JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrackEventV1>() {
  /**
   * selectName returns the index in this list, so the order must stay aligned with the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_type", "properties")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "eventType")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter<Map<String, Any?>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "properties")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TrackEventV1").append(')')
  }

  override fun fromJson(reader: JsonReader): TrackEventV1 {
    var eventType: String? = null
    var properties: Map<String, Any?>? = null

    // Every bit starts set. Bit 0 is cleared once event_type is read and bit 1 once properties is
    // read, even when the JSON value is null. Example: with only event_type present, the mask ends
    // as 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          eventType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          properties = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TrackEventV1(
          eventType = eventType,
          properties = properties)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("RemoveExplicitTypeArguments")
      val localConstructor: Constructor<TrackEventV1> = this.constructorRef ?:
          TrackEventV1::class.java.getDeclaredConstructor(String::class.java,
          Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Each bit still set tells the defaults constructor to use that parameter's declared
      // default. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          eventType,
          properties,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TrackEventV1?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_type")
    nullableStringAdapter.toJson(writer, value_.eventType)
    writer.name("properties")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.properties)
    writer.endObject()
  }

  /**
   * Cached after the first reflective lookup, so later objects with missing keys skip
   * getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<TrackEventV1>? = null
}
