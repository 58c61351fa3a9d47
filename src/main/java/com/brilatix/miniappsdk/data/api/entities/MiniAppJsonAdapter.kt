/*
 * Converts MiniApp objects to and from a JSON object with the string keys mapp and mappver, both
 * read through one shared String adapter. Unknown keys are skipped, a null value throws at once,
 * and a missing key throws after the object is closed.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MiniAppJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MiniApp>() {
  /**
   * Index 0 is mapp and 1 is mappver, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mapp", "mappver")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "mapp")

  /**
   * The capacity of 29 is the length of "GeneratedJsonAdapter(MiniApp)".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("MiniApp").append(')') }

  override fun fromJson(reader: JsonReader): MiniApp {
    var mapp: String? = null
    var mappver: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mapp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mapp", "mapp",
            reader)
        // A repeated key keeps its last value.
        1 -> mappver = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mappver",
            "mappver", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required, with no defaults, so the plain constructor is always used.
    return MiniApp(
        mapp = mapp ?: throw Util.missingProperty("mapp", "mapp", reader),
        mappver = mappver ?: throw Util.missingProperty("mappver", "mappver", reader)
    )
  }

  /**
   * Null input throws; wrap this adapter with nullSafe() to write JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: MiniApp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mapp")
    stringAdapter.toJson(writer, value.mapp)
    writer.name("mappver")
    stringAdapter.toJson(writer, value.mappver)
    writer.endObject()
  }
}
