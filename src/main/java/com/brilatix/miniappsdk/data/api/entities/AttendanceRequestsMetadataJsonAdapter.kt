/*
 * Converts AttendanceRequestsMetadata to and from a two-key JSON object, using one nullable Int
 * adapter for both counts. Unknown keys are skipped while reading.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttendanceRequestsMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttendanceRequestsMetadata>() {
  /**
   * Index 0 is building_capacity and index 1 is approved_requests_count, matching the when
   * branches below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("building_capacity", "approved_requests_count")

  /**
   * Reading through this adapter fails on numbers that are not whole or that exceed Int, such as
   * 2.5 or 3000000000, rather than truncating them.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "buildingCapacity")

  override fun fromJson(reader: JsonReader): AttendanceRequestsMetadata {
    reader.beginObject()
    var buildingCapacity: Int? = null
    var approvedRequestsCount: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> buildingCapacity = nullableIntAdapter.fromJson(reader)
        1 -> approvedRequestsCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared are still null here, so {} yields metadata with both counts null.
    return AttendanceRequestsMetadata(
        buildingCapacity = buildingCapacity,
        approvedRequestsCount = approvedRequestsCount
    )
  }

  override fun toJson(writer: JsonWriter, value: AttendanceRequestsMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("building_capacity")
    // Both keys are always named, null counts included, so the output shape is the same for every
    // value.
    nullableIntAdapter.toJson(writer, value.buildingCapacity)
    writer.name("approved_requests_count")
    nullableIntAdapter.toJson(writer, value.approvedRequestsCount)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AttendanceRequestsMetadata)"
}
