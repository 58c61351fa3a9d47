/*
 * Reads and writes OfficeMetadata as a JSON object with the keys building_capacity and
 * approved_requests_count. fromJson clears one bit of a mask for each known key it sees and skips
 * unknown keys with their values. It calls the plain constructor only when both keys appeared.
 * Otherwise it calls a cached constructor, found by reflection, that takes the mask and puts the
 * null defaults in the missing fields. One nullable Int adapter serves both fields.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OfficeMetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OfficeMetadata>() {
  /**
   * Position in this list gives selectName's return value: building_capacity is 0 (mask bit 0) and
   * approved_requests_count is 1 (mask bit 1).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("building_capacity",
      "approved_requests_count")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "buildingCapacity")

  @Volatile
  private var constructorRef: Constructor<OfficeMetadata>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OfficeMetadata").append(')') }

  public override fun fromJson(reader: JsonReader): OfficeMetadata {
    var buildingCapacity: Int? = null
    var approvedRequestsCount: Int? = null
    // A cleared bit marks a field that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          buildingCapacity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          approvedRequestsCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: if only building_capacity is present, -1 and 0xfffffffe gives 0xfffffffe. This
    // branch is skipped, and the set bit 1 makes approvedRequestsCount default to null. An empty
    // object leaves the mask at -1, so both fields get their defaults.
    return if (mask0 == 0xfffffffc.toInt()) {
      OfficeMetadata(
        buildingCapacity = buildingCapacity,
        approvedRequestsCount = approvedRequestsCount
      )
    } else {
      // Missing fields: use the synthetic constructor that applies the defaults.
      val localConstructor: Constructor<OfficeMetadata> = this.constructorRef ?:
          OfficeMetadata::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask goes in the Int slot so the constructor knows which defaults to apply. The
      // trailing null fills the marker parameter, which only tells this constructor's signature
      // apart from the others.
      localConstructor.newInstance(
          buildingCapacity,
          approvedRequestsCount,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OfficeMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("building_capacity")
    nullableIntAdapter.toJson(writer, value_.buildingCapacity)
    writer.name("approved_requests_count")
    nullableIntAdapter.toJson(writer, value_.approvedRequestsCount)
    writer.endObject()
  }
}
