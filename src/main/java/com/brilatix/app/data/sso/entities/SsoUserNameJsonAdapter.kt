/*
 * Converts SsoUserName to and from JSON. fromJson reads given_name and family_name by their option
 * index and skips any other key. A key that is absent leaves its property null, so presence is not
 * tracked and the primary constructor is always called. toJson writes both keys in a fixed order
 * and throws on a null value.
 */
package com.brilatix.app.data.sso.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SsoUserNameJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SsoUserName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("given_name", "family_name")

  /**
   * This single string adapter handles both name fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "givenName")

  override fun toString(): String = "GeneratedJsonAdapter(SsoUserName)"

  override fun fromJson(reader: JsonReader): SsoUserName {
    var givenName: String? = null
    var familyName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> givenName = nullableStringAdapter.fromJson(reader)
          1 -> familyName = nullableStringAdapter.fromJson(reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          else -> Unit
      }
    }
    reader.endObject()
    return SsoUserName(givenName = givenName, familyName = familyName)
  }

  override fun toJson(writer: JsonWriter, value: SsoUserName?) {
    // Callers that need to write null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("given_name")
    nullableStringAdapter.toJson(writer, value.givenName)
    writer.name("family_name")
    nullableStringAdapter.toJson(writer, value.familyName)
    writer.endObject()
  }
}
