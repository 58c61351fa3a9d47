/*
 * Converts SingleCompanyData to and from a JSON object with a single "data" key, handing the value
 * to Moshi's Company adapter. fromJson reads every key, keeps the Company found under "data" and
 * skips all other keys. It throws if "data" is missing or null. toJson writes the same one-key
 * shape back.
 */
package com.brilatix.app.data.companies.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleCompanyDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleCompanyData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val companyAdapter: JsonAdapter<Company> = moshi.adapter(Company::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): SingleCompanyData {
    var data: Company? = null

      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
            // An explicit JSON null under "data" throws here. If "data" appears twice, the last
            // value wins.
            0 -> data = companyAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("data_", "data", reader)
            -1 -> {
            // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    return SingleCompanyData(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SingleCompanyData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
      writer.beginObject()
      writer.name("data")
      companyAdapter.toJson(writer, value.data)
      writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SingleCompanyData").append(')')
  }
}
