/*
 * Reads and writes Context as a JSON object with five required string keys. fromJson collects each
 * key into a nullable local and rejects an explicit null at once. After the object closes, it
 * rejects any key that never appeared. toJson writes all five keys in a fixed order.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ContextJsonAdapter(moshi: Moshi) : JsonAdapter<Context>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_uuid", "building_uuid",
      "app_uuid", "appver", "appwl")

  /**
   * This one non-null String adapter serves all five fields, and its userUUID label does not limit
   * it to that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userUUID")

  override fun fromJson(reader: JsonReader): Context {
    reader.beginObject()
    var userUUID: String? = null
    var buildingUUID: String? = null
    var appUUID: String? = null
    var appver: String? = null
    var appwl: String? = null
    while (reader.hasNext()) {
      // Branch indices follow the options list, from 0 for user_uuid through 4 for appwl.
      when (reader.selectName(options)) {
        // A present key holding JSON null, such as "user_uuid":null, throws here at once, naming
        // both the Kotlin property and the JSON key.
        0 -> userUUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUUID",
            "user_uuid", reader)
        1 -> buildingUUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildingUUID",
            "building_uuid", reader)
        2 -> appUUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appUUID",
            "app_uuid", reader)
        3 -> appver = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appver", "appver",
            reader)
        4 -> appwl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appwl", "appwl",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only at this point, so {"user_uuid":"u"} reads through to the end
    // and then fails on building_uuid, the first missing key in constructor order.
    return Context(
        userUUID = userUUID ?: throw Util.missingProperty("userUUID", "user_uuid", reader),
        buildingUUID = buildingUUID ?: throw Util.missingProperty("buildingUUID", "building_uuid",
            reader),
        appUUID = appUUID ?: throw Util.missingProperty("appUUID", "app_uuid", reader),
        appver = appver ?: throw Util.missingProperty("appver", "appver", reader),
        appwl = appwl ?: throw Util.missingProperty("appwl", "appwl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Context?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_uuid")
    // Properties are non-null, so every key is always written with a string value.
    stringAdapter.toJson(writer, value.userUUID)
    writer.name("building_uuid")
    stringAdapter.toJson(writer, value.buildingUUID)
    writer.name("app_uuid")
    stringAdapter.toJson(writer, value.appUUID)
    writer.name("appver")
    stringAdapter.toJson(writer, value.appver)
    writer.name("appwl")
    stringAdapter.toJson(writer, value.appwl)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Context)"
}
