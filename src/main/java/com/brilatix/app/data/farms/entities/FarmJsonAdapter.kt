/*
 * Moshi adapter for Farm as an object with optional "url" and "description" strings, which share
 * one nullable String adapter. While reading, it tracks whether each key appeared. An absent key
 * gives an empty string and an explicit JSON null gives null, so the two cases stay apart. Other
 * keys are skipped, and a repeated key keeps its last value. Writing always emits both keys in the
 * order url, description.
 */
package com.brilatix.app.data.farms.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FarmJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Farm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  override fun fromJson(reader: JsonReader): Farm {
    var url: String? = ""
    var description: String? = ""

    // For example, {"url":"x"} yields url "x" and description "", while {"description":null}
    // yields url "" and description null.
    var url_set: Boolean = false
    var description_set: Boolean = false

      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> { url = nullableStringAdapter.fromJson(reader)
                url_set = true
            }
            1 -> { description = nullableStringAdapter.fromJson(reader)
                description_set = true
            }
            -1 -> {
            // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    return Farm(
        url = if (url_set) url else ""
    ,
        description = if (description_set) description else ""
    )
  }

  /**
   * A null Farm throws instead of being written; nullSafe() is needed to serialize nullable
   * values.
   */
  override fun toJson(writer: JsonWriter, value: Farm?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
      writer.beginObject()
      writer.name("url")
      nullableStringAdapter.toJson(writer, value.url)
      writer.name("description")
      nullableStringAdapter.toJson(writer, value.description)
      writer.endObject()
  }

  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Farm").append(')')
  }
}
