/*
 * Maps AttendanceTerm to and from a JSON object keyed uuid, description, is_required and type. All
 * the string fields share one adapter, and the flag uses a boxed Boolean adapter. Reading fills
 * one local per key and builds the term only after the object closes.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttendanceTermJsonAdapter(moshi: Moshi) : JsonAdapter<AttendanceTerm>() {
  /**
   * Positions in this list are the indices that selectName returns, so reordering them means
   * reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "description",
      "is_required", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  /**
   * A boxed Boolean lets a JSON null or a missing is_required end up as null, which stays distinct
   * from false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_required")

  override fun fromJson(reader: JsonReader): AttendanceTerm {
    reader.beginObject()
    var uuid: String? = null
    var description: String? = null
    var isRequired: Boolean? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        // The JSON key is_required is read into the local isRequired and then passed to the
        // constructor parameter is_required.
        2 -> isRequired = nullableBooleanAdapter.fromJson(reader)
        3 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects and arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttendanceTerm(
        uuid = uuid,
        description = description,
        is_required = isRequired,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value: AttendanceTerm?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value.uuid)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("is_required")
    nullableBooleanAdapter.toJson(writer, value.is_required)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AttendanceTerm)"
}
