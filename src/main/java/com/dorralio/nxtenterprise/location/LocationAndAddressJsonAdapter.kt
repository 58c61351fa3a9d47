/*
 * Reads and writes LocationAndAddress as a JSON object with "coordinates" and "address" keys.
 * Reading matches each name to its index in options and hands the value to the Location adapter or
 * the nullable String adapter, then builds the object once endObject has run. Writing always emits
 * the two keys in that fixed order.
 */
package com.dorralio.nxtenterprise.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationAndAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationAndAddress>() {
  /**
   * The order matters: selectName returns 0 for coordinates and 1 for address, which matches the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coordinates", "address")

  private val locationAdapter: JsonAdapter<Location> =
      moshi.adapter(Location::class.java, emptySet(), "coordinates")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "address")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LocationAndAddress").append(')')
  }

  override fun fromJson(reader: JsonReader): LocationAndAddress {
      var coordinates: Location? = null
      var address: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // An explicit JSON null for coordinates fails right here, while a missing key fails
              // only after the whole object has been read.
              0 -> coordinates = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates",
                  "coordinates", reader)
              1 -> address = nullableStringAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return LocationAndAddress(
          coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
          address = address
      )
  }

  override fun toJson(writer: JsonWriter, value: LocationAndAddress?) {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("coordinates")
      locationAdapter.toJson(writer, value.coordinates)
      writer.name("address")
      nullableStringAdapter.toJson(writer, value.address)
      writer.endObject()
  }
}
