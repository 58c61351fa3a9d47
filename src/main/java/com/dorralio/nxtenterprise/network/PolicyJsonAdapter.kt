/*
 * Reads and writes Policy as a JSON object with one required action string. fromJson reads every
 * name and skips unknown ones. It fails when action is null or absent. toJson writes action and
 * rejects a null Policy.
 */
package com.dorralio.nxtenterprise.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PolicyJsonAdapter(moshi: Moshi) : JsonAdapter<Policy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action")
  
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "action")
  
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Policy").append(')') }
  
  override fun fromJson(reader: JsonReader): Policy {
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the name's index in options, or -1 when the name is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated action key overwrites the earlier value, so the last one wins.
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
        }
      }
    }
    reader.endObject()
    // A missing action is detected only here, after the whole object has been consumed.
    return Policy(
        action = action ?: throw Util.missingProperty("action", "action", reader)
    )
  }
  
  override fun toJson(writer: JsonWriter, value: Policy?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.endObject()
  }
}
