/*
 * Reads and writes AttendanceRequestPriority as a JSON object with the keys id, uuid, description
 * and name. fromJson walks the object's keys and sends each one through options to the Long or
 * String adapter, then builds the data class once the object closes. toJson writes the four keys
 * in a fixed order.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttendanceRequestPriorityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttendanceRequestPriority>() {
  /**
   * selectName returns a position in this list, so the order here must match branches 0 to 3 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "description",
      "name")

  /**
   * javaObjectType asks for the boxed java.lang.Long, so a JSON null comes back as null rather
   * than needing a primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  override fun fromJson(reader: JsonReader): AttendanceRequestPriority {
    reader.beginObject()
    var id: Long? = null
    var uuid: String? = null
    var description: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a key that never appears leaves its local
      // null, so {"id":5} gives a priority with only id set.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> uuid = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttendanceRequestPriority(
        id = id,
        uuid = uuid,
        description = description,
        name = name
    )
  }

  /**
   * Every key is always named, null fields included, so the key order of the output never changes.
   */
  override fun toJson(writer: JsonWriter, value: AttendanceRequestPriority?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value.uuid)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AttendanceRequestPriority)"
}
