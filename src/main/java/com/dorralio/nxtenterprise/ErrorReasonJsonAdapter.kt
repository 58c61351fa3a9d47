/*
 * Reads and writes an ErrorReason as a JSON object with one required string field, reason.
 * fromJson matches field names against precomputed options and skips unknown fields, failing if
 * reason is null or absent. toJson throws on a null value instead of writing null.
 */
package com.dorralio.nxtenterprise

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorReasonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorReason>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("reason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "reason")

  override fun fromJson(reader: JsonReader): ErrorReason {
    reader.beginObject()
    var reason: String? = null
    while (reader.hasNext()) {
      // selectName gives 0 for reason and -1 for any other name; if reason appears twice, the last
      // value wins.
      when (reader.selectName(options)) {
        0 -> reason = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reason", "reason", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no reason field was read, this throws missingProperty rather than using a default.
    return ErrorReason(
        reason = reason ?:
            throw Util.missingProperty("reason", "reason", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ErrorReason?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    stringAdapter.toJson(writer, value.reason)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ErrorReason").append(')') }
}
