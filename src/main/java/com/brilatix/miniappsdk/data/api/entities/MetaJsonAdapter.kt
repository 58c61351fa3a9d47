/*
 * Converts Meta objects to and from JSON by handing each of the three nested objects to its own
 * adapter from the Moshi instance. Those adapters do the field-level parsing, for example the
 * Device adapter, so any error inside a section comes from them. This adapter checks only that
 * each section is present and non-null, and it skips unknown keys. toJson writes the sections in
 * the order context, device, miniapp.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Meta>() {
  /**
   * The indices 0 to 2 follow this order; the JSON key is the lowercase "miniapp", not the
   * property name miniApp.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("context", "device", "miniapp")

  private val contextAdapter: JsonAdapter<Context> = moshi.adapter<Context>(Context::class.java,
      emptySet(), "context")

  private val deviceAdapter: JsonAdapter<Device> = moshi.adapter<Device>(Device::class.java,
      emptySet(), "device")

  /**
   * The "miniApp" argument is the Kotlin property name, which Moshi uses only in its error message
   * if it cannot create the adapter.
   */
  private val miniAppAdapter: JsonAdapter<MiniApp> = moshi.adapter<MiniApp>(MiniApp::class.java,
      emptySet(), "miniApp")

  /**
   * The capacity of 26 is the length of "GeneratedJsonAdapter(Meta)".
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Meta").append(')') }

  override fun fromJson(reader: JsonReader): Meta {
    var context: Context? = null
    var device: Device? = null
    var miniApp: MiniApp? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> context = contextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context",
            "context", reader)
        1 -> device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device",
            "device", reader)
        // Error messages carry both names: the property miniApp and the JSON key miniapp.
        2 -> miniApp = miniAppAdapter.fromJson(reader) ?: throw Util.unexpectedNull("miniApp",
            "miniapp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three sections are required; if any is absent, a missing-property error is thrown after
    // the whole object has been read.
    return Meta(
        context = context ?: throw Util.missingProperty("context", "context", reader),
        device = device ?: throw Util.missingProperty("device", "device", reader),
        miniApp = miniApp ?: throw Util.missingProperty("miniApp", "miniapp", reader)
    )
  }

  /**
   * Nulls are rejected here; use nullSafe() to allow them.
   */
  override fun toJson(writer: JsonWriter, value: Meta?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    contextAdapter.toJson(writer, value.context)
    writer.name("device")
    deviceAdapter.toJson(writer, value.device)
    writer.name("miniapp")
    miniAppAdapter.toJson(writer, value.miniApp)
    writer.endObject()
  }
}
