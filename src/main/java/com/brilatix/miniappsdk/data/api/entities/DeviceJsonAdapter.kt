/*
 * Converts Device objects to and from JSON objects that have six string keys, using one String
 * adapter taken from the Moshi instance. fromJson gathers each key into a local variable and skips
 * unknown keys. It builds the Device only after the object is closed, so a null or absent key
 * fails with a JsonDataException that names the property. toJson writes the same six keys in a
 * fixed order.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Device>() {
  /**
   * The key order here sets the index that selectName returns, so the when branches in fromJson
   * must follow it: index 0 is carrier and 5 is osver.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carrier", "make", "model", "ver", "os", "osver")

  /**
   * One adapter serves all six fields because they share the String type; the "carrier" argument
   * only names the property in Moshi's error message if no adapter can be found.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "carrier")

  /**
   * The capacity of 28 is the exact length of "GeneratedJsonAdapter(Device)": 21 + 6 + 1.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Device").append(')') }

  override fun fromJson(reader: JsonReader): Device {
    var carrier: String? = null
    var make: String? = null
    var model: String? = null
    var ver: String? = null
    var os: String? = null
    var osver: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins; an explicit JSON null
      // for any key throws instead of being stored.
      when (reader.selectName(options)) {
        0 -> carrier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carrier",
            "carrier", reader)
        1 -> make = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("make", "make",
            reader)
        2 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model",
            "model", reader)
        3 -> ver = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ver", "ver",
            reader)
        4 -> os = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
        5 -> osver = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osver", "osver",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a key that never appeared throws a missing-property
    // error rather than an unexpected-null one.
    return Device(
        carrier = carrier ?: throw Util.missingProperty("carrier", "carrier", reader),
        make = make ?: throw Util.missingProperty("make", "make", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        ver = ver ?: throw Util.missingProperty("ver", "ver", reader),
        os = os ?: throw Util.missingProperty("os", "os", reader),
        osver = osver ?: throw Util.missingProperty("osver", "osver", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Device?) {
    // Nulls are rejected rather than written; a caller that needs null output must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carrier")
    stringAdapter.toJson(writer, value.carrier)
    writer.name("make")
    stringAdapter.toJson(writer, value.make)
    writer.name("model")
    stringAdapter.toJson(writer, value.model)
    writer.name("ver")
    stringAdapter.toJson(writer, value.ver)
    writer.name("os")
    stringAdapter.toJson(writer, value.os)
    writer.name("osver")
    stringAdapter.toJson(writer, value.osver)
    writer.endObject()
  }
}
