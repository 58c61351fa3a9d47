/*
 * Moshi adapter that converts TrackEventV2 to and from a flat JSON object with eleven keys.
 * fromJson matches each key by its index, decodes it through one of three shared delegate adapters
 * and clears that key's bit in a mask, skipping unknown keys. After the object closes, the mask
 * chooses between the plain constructor, used when all eleven keys appeared, and the reflective
 * Kotlin defaults constructor, which is looked up once and cached. toJson writes all eleven names
 * in declaration order.
 */
package com.brilatix.app.data.track.entities.v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TrackEventV2JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrackEventV2>() {
  /**
   * selectName returns the position in this list, so the order must match each when branch number
   * and the mask bit of each field.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "appUuid", "userUuid", "buildingUuid", "eventType", "userAgent",
      "timestamp", "appId", "appVersion", "appBrand", "properties")

  /**
   * One delegate serves all nine string fields; the "type" argument is only the field name given
   * to Moshi.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "type")

  /**
   * Uses the boxed Long type so that a missing or null timestamp can stay null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "timestamp")

  private val nullableTrackPropertiesV2Adapter: JsonAdapter<TrackPropertiesV2?> =
      moshi.adapter<TrackPropertiesV2?>(TrackPropertiesV2::class.java, emptySet(), "properties")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TrackEventV2").append(')')
  }

  override fun fromJson(reader: JsonReader): TrackEventV2 {
    var type: String? = null
    var appUuid: String? = null
    var userUuid: String? = null
    var buildingUuid: String? = null
    var eventType: String? = null
    var userAgent: String? = null
    var timestamp: Long? = null
    var appId: String? = null
    var appVersion: String? = null
    var appBrand: String? = null
    var properties: TrackPropertiesV2? = null

    // Bit n is cleared when the key at index n is read, even for an explicit JSON null, and a key
    // that appears twice keeps its last value. Example: with only type and timestamp present, the
    // mask becomes 0xffffffbe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          appUuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userUuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          buildingUuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          eventType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          userAgent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // Clears bit 6, matching the seventh key in options.
          timestamp = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          appId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          appVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          appBrand = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          properties = nullableTrackPropertiesV2Adapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes any nested object or array under the unknown key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has exactly the low eleven bits clear, one per field, so this branch runs only
    // when every key was present in the JSON.
    if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TrackEventV2(
          type = type,
          appUuid = appUuid,
          userUuid = userUuid,
          buildingUuid = buildingUuid,
          eventType = eventType,
          userAgent = userAgent,
          timestamp = timestamp,
          appId = appId,
          appVersion = appVersion,
          appBrand = appBrand,
          properties = properties)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("RemoveExplicitTypeArguments")
      val localConstructor: Constructor<TrackEventV2> = this.constructorRef ?:
          TrackEventV2::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          TrackPropertiesV2::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Each bit still set makes the defaults constructor use that parameter's default, which is
      // null for every field here. The final null fills the marker parameter. For the mask
      // 0xffffffbe, nine fields take their defaults.
      return localConstructor.newInstance(
          type,
          appUuid,
          userUuid,
          buildingUuid,
          eventType,
          userAgent,
          timestamp,
          appId,
          appVersion,
          appBrand,
          properties,
          mask0,
          null)
    }
  }

  /**
   * A null event at the top level throws an exception instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TrackEventV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is always written; whether a null value shows up in the output is left to the
    // writer and the delegate adapters.
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("appUuid")
    nullableStringAdapter.toJson(writer, value_.appUuid)
    writer.name("userUuid")
    nullableStringAdapter.toJson(writer, value_.userUuid)
    writer.name("buildingUuid")
    nullableStringAdapter.toJson(writer, value_.buildingUuid)
    writer.name("eventType")
    nullableStringAdapter.toJson(writer, value_.eventType)
    writer.name("userAgent")
    nullableStringAdapter.toJson(writer, value_.userAgent)
    writer.name("timestamp")
    nullableLongAdapter.toJson(writer, value_.timestamp)
    writer.name("appId")
    nullableStringAdapter.toJson(writer, value_.appId)
    writer.name("appVersion")
    nullableStringAdapter.toJson(writer, value_.appVersion)
    writer.name("appBrand")
    nullableStringAdapter.toJson(writer, value_.appBrand)
    writer.name("properties")
    nullableTrackPropertiesV2Adapter.toJson(writer, value_.properties)
    writer.endObject()
  }

  /**
   * Volatile so that a constructor cached by one thread is visible to the others; if two threads
   * race, the only effect is that the lookup runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<TrackEventV2>? = null
}
