/*
 * Moshi adapter that reads and writes Environment as an object with optional "url" and "branch"
 * strings, using one nullable String adapter for both. fromJson records whether each key appeared,
 * so a missing key becomes an empty string while an explicit JSON null stays null. Unknown keys
 * are skipped. toJson always names both keys and passes each field, null or not, to the string
 * adapter.
 */
package com.brilatix.app.data.farms.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EnvironmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Environment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "branch")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  override fun fromJson(reader: JsonReader): Environment {
    var url: String? = ""
    var branch: String? = ""

    // These flags tell an absent key from a null one. For example, {"branch":null} gives url ""
    // and branch null.
    var url_set: Boolean = false
    var branch_set: Boolean = false

      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> { url = nullableStringAdapter.fromJson(reader)
                url_set = true
            }
            1 -> { branch = nullableStringAdapter.fromJson(reader)
                branch_set = true
            }
            -1 -> {
            // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    return Environment(
        url = if (url_set) url else ""
    ,
        branch = if (branch_set) branch else ""
    )
  }

  /**
   * A null Environment is rejected here rather than written. Callers that need null output must
   * wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Environment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
      writer.beginObject()
      writer.name("url")
      nullableStringAdapter.toJson(writer, value.url)
      writer.name("branch")
      nullableStringAdapter.toJson(writer, value.branch)
      writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("Environment").append(')')
  }
}
